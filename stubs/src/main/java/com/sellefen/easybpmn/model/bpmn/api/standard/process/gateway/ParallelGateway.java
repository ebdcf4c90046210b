/* Stand-in for the maker's BPMN 2.0 model library (not available): a parallel gateway. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

public class ParallelGateway extends Gateway {
}
