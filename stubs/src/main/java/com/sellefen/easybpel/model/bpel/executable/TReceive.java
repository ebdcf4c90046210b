/* Stand-in for the maker's BPEL library (not available): the data object of a receive
 * activity; the activity built from it keeps its values itself. */
package com.sellefen.easybpel.model.bpel.executable;

public class TReceive {
}
