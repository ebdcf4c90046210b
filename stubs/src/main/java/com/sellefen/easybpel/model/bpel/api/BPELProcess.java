/* Stand-in for the maker's BPEL library (not available): a WS-BPEL 2.0 process: its imports, partner
 * links, variables and main activity; the message exchanges its activities name are declared on writing. */
package com.sellefen.easybpel.model.bpel.api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sellefen.easybpel.model.bpel.api.partnerLink.PartnerLink;
import com.sellefen.easybpel.model.bpel.api.variable.BPELVariable;

public class BPELProcess extends BPELElement {

	private final List<BPELElement> imports = new ArrayList<BPELElement>();

	private final List<PartnerLink> partnerLinks = new ArrayList<PartnerLink>();

	private final List<BPELVariable> variables = new ArrayList<BPELVariable>();

	private BPELElement activity;

	public BPELProcess(String name, String targetNamespace) {
		super("process");
		setName(name);
		set("targetNamespace", targetNamespace);
	}

	public List<BPELElement> getImports() {
		return imports;
	}

	public List<PartnerLink> getPartnerLinks() {
		return partnerLinks;
	}

	public List<BPELVariable> getVariables() {
		return variables;
	}

	public void setActivity(BPELElement activity) {
		this.activity = activity;
	}

	@Override
	public Element write(Node parent) {
		Element e = super.write(parent);
		e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", NS);
		for (BPELElement i : imports) {
			i.write(e);
		}
		group("partnerLinks", partnerLinks).write(e);
		Set<String> exchanges = new LinkedHashSet<String>();
		activity.collect("messageExchange", exchanges);
		if (!exchanges.isEmpty()) {
			List<BPELElement> declarations = new ArrayList<BPELElement>();
			for (String exchange : exchanges) {
				BPELElement declaration = new BPELElement("messageExchange");
				declaration.setName(exchange);
				declarations.add(declaration);
			}
			group("messageExchanges", declarations).write(e);
		}
		group("variables", variables).write(e);
		activity.write(e);
		return e;
	}

	private static BPELElement group(String tag, List<? extends BPELElement> members) {
		BPELElement group = new BPELElement(tag);
		for (BPELElement member : members) {
			group.add(member);
		}
		return group;
	}
}
