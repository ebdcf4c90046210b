/*
 * A static holder through which code without a reference can reach the Designer that was built
 * last.
 */
package com.sellefen.webdesigner.presentation.gwt.client.designer;

public class DesignerProxyHelper {
    public static Designer designer;
    
}
