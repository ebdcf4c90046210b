/*
 * Writes a BPMN 2.0 definitions bean into a folder as two XML files. createBPMNFile lets
 * BeanModelAdapter visit the definitions process by process and serialises the adapter's
 * definitions with the BPMNFactoryImpl writer. createGraphicFile walks the bean pool by pool with
 * a ModelVisitor that keeps the current pool and lane origin in its fields and turns stored
 * coordinates into absolute ones. Both pass their DOM document to write, and neither depends on
 * the other having run.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.service.bpmn2.to.clientToServer.BeanModelAdapter;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a BPMN 2.0 definitions bean as the two files XMLtoBPMN2loader reads back:
 * BPMN_<id>.xml, the BPMN 2.0 document, and <id>.xml, the graphic file. The graphic file holds one
 * element GI<elementId> per pool, lane, flow node and flow, with the absolute coordinates x_left,
 * y_left, x_right and y_right as child elements (read by ServerToClient and XPDLAdapter.parserGI).
 */
public class BPMN2toXMLcreator {

	private DefinitionsBean defs;

	/**
	 * Target folder of both files; write creates no folders, so it has to exist before either
	 * create method runs.
	 */
	private File dir;

	/**
	 * Where the import locations of the definitions are read from.
	 */
	private String uploadPath;

	public BPMN2toXMLcreator(DefinitionsBean defs, File dir, String uploadPath) {
		this.defs = defs;
		this.dir = dir;
		this.uploadPath = uploadPath;
	}

	/**
	 * visitDefinitionsByProcesses runs before getDefinitions is read, so the writer gets the
	 * adapter's definitions after the visit.
	 */
	public File createBPMNFile() throws Exception {
		BeanModelAdapter adapter = new BeanModelAdapter(defs, uploadPath);
		adapter.visitDefinitionsByProcesses();
		return write(BPMNFactoryImpl.getInstance().newBPMNWriter().getDocument(adapter.getDefinitions()), "BPMN_" + defs.getId() + ".xml");
	}

	public File createGraphicFile() throws Exception {
		final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		doc.appendChild(doc.createElement("graphicalDescriptions"));
		// Pools are placed on the diagram, lanes relative to their pool and flow nodes relative
		// to their lane; flows already hold diagram coordinates.
		new ModelVisitor(defs) {
			// Running origins: poolx/pooly hold the diagram position of the last visited pool,
			// lanex/laney the absolute position of the last lane. A flow node takes the offset of
			// the lane visited most recently before it, so its placement depends on the visitor
			// reaching each lane before that lane's nodes.
			int poolx, pooly, lanex, laney;

			@Override
			public void visitPool(PoolBean pool) {
				poolx = pool.getX_left();
				pooly = pool.getY_left();
				add(pool, 0, 0);
			}

			@Override
			public void visitLane(LaneBean lane) {
				lanex = poolx + lane.getX_left();
				laney = pooly + lane.getY_left();
				// Lanes are stored relative to their pool: pool (10,10) plus lane (30,150) gives
				// lane origin (40,160), written as x_left 40 and y_left 160.
				add(lane, poolx, pooly);
			}

			@Override
			public void visitStartEvent(StartEventBean seb) {
				add(seb, lanex, laney);
			}

			@Override
			public void visitTask(TaskBean task) {
				// With that lane origin (40,160), a task at (370,45) and 90 wide gets x_left 410,
				// y_left 205 and x_right 500.
				add(task, lanex, laney);
			}

			@Override
			public void visitGateway(GatewayBean gb) {
				add(gb, lanex, laney);
			}

			@Override
			public void visitEndEvent(EndEventBean eeb) {
				add(eeb, lanex, laney);
			}

			@Override
			public void visitSequenceFlow(SequenceFlowBean sf) {
				add(sf, 0, 0);
			}

			@Override
			public void visitMessageFlow(MessageFlowBean mf) {
				add(mf, 0, 0);
			}

			private void add(GraphicElementBean bean, int x, int y) {
				// The element name embeds the bean id, so an id with characters not allowed in XML
				// names makes createElement throw a DOMException.
				Element gi = doc.createElement("GI" + bean.getId());
				String[] names = {"x_left", "y_left", "x_right", "y_right"};
				// Right and bottom are the absolute left and top plus width and height; all four
				// share the same x/y offset.
				int[] values = {x + bean.getX_left(), y + bean.getY_left(), x + bean.getX_left() + bean.getWidth(), y + bean.getY_left() + bean.getHeight()};
				for (int i = 0; i < names.length; i++) {
					Element coordinate = doc.createElement(names[i]);
					coordinate.setTextContent(String.valueOf(values[i]));
					gi.appendChild(coordinate);
				}
				doc.getDocumentElement().appendChild(gi);
			}
		}.visitDefinitionsByPools();
		return write(doc, defs.getId() + ".xml");
	}

	private File write(Document doc, String fileName) throws TransformerException {
		File file = new File(dir, fileName);
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(file));
		return file;
	}
}
