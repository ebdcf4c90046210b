/* Stand-in for the maker's BPEL library (not available): an XPath expression that can't be used. */
package com.sellefen.easybpel.xpath.exp.api;

public class XPathExpressionException extends Exception {
}
