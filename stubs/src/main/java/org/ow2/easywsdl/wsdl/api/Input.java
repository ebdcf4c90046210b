/* Stand-in for the maker's WSDL/XSD library (not available): the input of an operation. */
package org.ow2.easywsdl.wsdl.api;

import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfParam;

public class Input extends AbsItfParam {
}
