package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean that must be used to transfer informations of a catch event
 *
 */
public class CatchEventBean extends EventBean {
	
	/**
	 * Package-private, so classes in this package can reach the list directly and bypass the null
	 * check in addTrigger.
	 */
	List<EventDefinitionBean> triggers;

  /**
   * Starts with an empty triggers list, as the no-argument constructor does.
   */
  public CatchEventBean(String id) {
    super(id);
    triggers = new ArrayList<EventDefinitionBean>() ;
  }
  
  public CatchEventBean() {
    triggers = new ArrayList<EventDefinitionBean>() ;
  }
  
  public void addTrigger(EventDefinitionBean trigger) {
    if (triggers == null) {
      triggers = new ArrayList<EventDefinitionBean>();
    }
    triggers.add(trigger);
  }

  public List<EventDefinitionBean> getTriggers() {
    return triggers;
  }

  public void setTriggers(List<EventDefinitionBean> triggers) {
    this.triggers = triggers;
  }


}
