/*
 * Holds client constants as enums that share one interface for reading each constant's string
 * value.
 */
package com.sellefen.webdesigner.presentation.gwt.client.common;

public class WebDesignerConstants {

    public interface WebDesignerEnum {

        public abstract String getValue();
    }

    public enum ServiceURL implements WebDesignerEnum {

        /**
         * The constant's name and its value differ, so code that wants the string must use
         * getValue or toString, not name().
         */
        downloader("download");

        private String value;

        ServiceURL(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        /**
         * @see java.lang.Enum#toString()
         */
        @Override
        public String toString() {
            // Returns the stored value rather than the constant name, so string concatenation
            // gives "download", not "downloader".
            return this.value;
        }
    }
}
