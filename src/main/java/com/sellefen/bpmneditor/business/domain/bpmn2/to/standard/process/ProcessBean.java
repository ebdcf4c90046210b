/*
 * Models a process as a name, a type, a list of lane sets and a list of sequence flows. Add and
 * remove helpers keep working even after a setter has stored null in place of a list. The query
 * methods gather flow nodes, start and end events, gateways and tasks by joining each lane set's
 * own results in list order. Those queries return null, not an empty list, when there are no lane
 * sets, so callers must check for null.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

import java.util.ArrayList;
import java.util.List;

public class ProcessBean extends BaseElementBean {

    private String name;
    private Constants.ProcessTypes type;
    private List<LaneSetBean> laneSets;
    private List<SequenceFlowBean> sequenceFlows;

    /**
     * Starts with empty lists, type NONE and an empty name, so the getters never return null until
     * a setter passes null.
     */
    public ProcessBean() {
        this.laneSets = new ArrayList<LaneSetBean>();
        this.sequenceFlows = new ArrayList<SequenceFlowBean>();
        this.type = Constants.ProcessTypes.NONE;
        this.name = "";
    }

    /**
     * Hands the id to the superclass and applies the same defaults as the no-argument constructor.
     */
    public ProcessBean( final String id ) {
        super( id );
        this.type = Constants.ProcessTypes.NONE;
        this.sequenceFlows = new ArrayList<SequenceFlowBean>();
        this.laneSets = new ArrayList<LaneSetBean>();
        this.name = "";
    }

    public void addLaneSet( final LaneSetBean lsb ) {
        // A setter may have stored null, so the list is recreated empty before lsb is appended.
        if ( this.laneSets == null ) {
            this.laneSets = new ArrayList<LaneSetBean>();
        }
        this.laneSets.add( lsb );
    }

    public void addSequenceFlow( final SequenceFlowBean s ) {
        if ( this.sequenceFlows == null ) {
            this.sequenceFlows = new ArrayList<SequenceFlowBean>();
        }
        this.sequenceFlows.add( s );
    }

    /**
     * Removes only the first element equal to lsb, and does nothing if the list is null or holds
     * no match.
     */
    public void removeLaneSet( final LaneSetBean lsb ) {
        if ( this.laneSets != null ) {
            this.laneSets.remove( lsb );
        }
    }

    public void removeSequenceFlow( final SequenceFlowBean sf ) {
        if ( this.sequenceFlows != null ) {
            this.sequenceFlows.remove( sf );
        }
    }

    // ------------------------------------------------------------------------------------------
    //
    // Getters & Setters
    //
    // ------------------------------------------------------------------------------------------

    /** @return the name of this Process */
    public String getName() {
        return this.name;
    }

    public void setName( final String name ) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this process.
     */
    public List<LaneSetBean> getLaneSets() {
        return this.laneSets;
    }

    /**
     * Keeps the given reference, null included; addLaneSet later replaces a null with a new list.
     */
    public void setLaneSets( final List<LaneSetBean> laneSets ) {
        this.laneSets = laneSets;
    }

    public List<SequenceFlowBean> getSequenceFlows() {
        return this.sequenceFlows;
    }

    public void setSequenceFlows( final List<SequenceFlowBean> sequenceFlows ) {
        this.sequenceFlows = sequenceFlows;
    }

    public Constants.ProcessTypes getType() {
        return this.type;
    }

    public void setType( final Constants.ProcessTypes type ) {
        this.type = type;
    }

    /**
     * Joins the flow nodes of every lane set in order. For example, lane sets holding 3 and 2
     * nodes give 5 nodes, with the first lane set's nodes first. Sequence flows are kept only in
     * this bean, not in the lane sets, so they are not part of the result. The result is null when
     * laneSets is null or empty.
     */
    public List<? extends FlowElementBean> getFlowNodes() {
        List<FlowElementBean> nodes = null;

        if ( this.laneSets != null && this.laneSets.size() > 0 ) {
            nodes = new ArrayList<FlowElementBean>();

            for ( final LaneSetBean ls : this.laneSets ) {
                nodes.addAll( ls.getFlowNodes() );
            }
        }
        return nodes;
    }

    /**
     * Follows the same joining as getFlowNodes, so it returns null when there are no lane sets.
     */
    public List<StartEventBean> getStartEvents() {
        List<StartEventBean> nodes = null;

        if ( this.laneSets != null && this.laneSets.size() > 0 ) {
            nodes = new ArrayList<StartEventBean>();

            for ( final LaneSetBean ls : this.laneSets ) {
                nodes.addAll( ls.getStartEvents() );
            }
        }
        return nodes;
    }

    public List<EndEventBean> getEndEvents() {
        List<EndEventBean> nodes = null;

        if ( this.laneSets != null && this.laneSets.size() > 0 ) {
            nodes = new ArrayList<EndEventBean>();

            for ( final LaneSetBean ls : this.laneSets ) {
                nodes.addAll( ls.getEndEvents() );
            }
        }
        return nodes;
    }

    /**
     * Keeps the lane-set order, and returns null rather than an empty list when there are no lane
     * sets.
     */
    public List<GatewayBean> getGateways() {
        List<GatewayBean> gateways = null;

        if ( this.laneSets != null && this.laneSets.size() > 0 ) {
            gateways = new ArrayList<GatewayBean>();

            for ( final LaneSetBean ls : this.laneSets ) {
                gateways.addAll( ls.getGateways() );
            }
        }
        return gateways;
    }

    public List<TaskBean> getTasks() {
        List<TaskBean> nodes = null;

        if ( this.laneSets != null && this.laneSets.size() > 0 ) {
            nodes = new ArrayList<TaskBean>();

            for ( final LaneSetBean ls : this.laneSets ) {
                nodes.addAll( ls.getTasks() );
            }
        }
        return nodes;
    }

}
