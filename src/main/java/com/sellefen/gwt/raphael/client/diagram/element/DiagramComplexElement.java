/*
 * Keeps a list of child elements, each stored with an x/y offset relative to this element, and
 * places each child on the Raphael canvas at this element's position plus that offset. Children
 * added before a diagram panel exists are placed in onLoad. refreshSpecific places any child whose
 * parent link is still null. Removal, hiding, showing, z-index and position refreshes are passed
 * down to the children. Position and size refreshes fire a ComplexElementEvent for registered
 * handlers. Entity children turn this element's default mouse listener off while the pointer is
 * inside them.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.event.ComplexElementEvent;
import com.sellefen.gwt.raphael.client.diagram.event.ComplexElementHandler;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramDefaultType;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;

/**
 * Complex element in a diagram that manages the positions of its child
 * elements.
 * 
 */
public class DiagramComplexElement extends DiagramElement
{
    /**
     * Each entry pairs a child with its offset from this element and a resize flag; entries keep
     * insertion order and duplicates are not rejected.
     */
    private ArrayList<DiagramElementChildData> children =
        new ArrayList<DiagramElementChildData>();

    public DiagramComplexElement(SVGElement svgElement)
    {
        super(svgElement, new DiagramDefaultType());
    }

    public DiagramComplexElement(SVGElement svgElement,
                                 DiagramElementType type)
    {
        super(svgElement, type);
    }

    public ArrayList<DiagramElementChildData> getDiagramElementChildren()
    {
        // Returns the field itself, so entries added through it skip the panel placement done by
        // addDiagramElement.
        return children;
    }
    
    public void removeChild(DiagramElement element) {
        // If several entries hold the element, the last match is removed; if none does,
        // childToRemove stays null and ArrayList.remove(null) leaves the list unchanged.
        DiagramElementChildData childToRemove=null;
        for(DiagramElementChildData data:children)
            if(data.getDiagramElement()==element)
                childToRemove=data;
        
        children.remove(childToRemove);
    }

    @Override
    protected void onLoad()
    {
        super.onLoad();
        
        // Places children that were added while no panel was set, then moves every SVG to its
        // current position.
        for (DiagramElementChildData data : children)
            addChildElementToPanel(data);
        refreshSVGPosition();
    }

    public void addDiagramElement(final DiagramElement element, int x, int y, boolean resizeWithParent)
    {
        DiagramElementChildData dep =
            new DiagramElementChildData(element, x, y, resizeWithParent);
        children.add(dep);
        // Placement needs the panel, because addChildElementToPanel dereferences
        // getDiagramPanel(); otherwise onLoad places the child later.
        if (getDiagramPanel() != null)
            addChildElementToPanel(dep);
        
        /*
         * si l'élément enfant est une entité, on retire le default mouse listener du composant complexe
         * quand la souris entre dans l'entité, et on le remet quand elle en sort.
         * Ceci permet d'avoir un event de contrôle par entité, ou un seul event de contrôle pour toute l'entité compound
         */
        if(element instanceof DiagramEntity){
            element.addMouseListener(new DiagramElementMouseListenerAdapter(){
                @Override
                public void onMouseEnter()
                {
                    DiagramComplexElement.this.getMouseListeners().remove(DiagramComplexElement.this.getDefaultMouseListener());
                }
                
                @Override
                public void onMouseLeave()
                {
                    DiagramComplexElement.this.addMouseListener(DiagramComplexElement.this.getDefaultMouseListener());
                }
                
            });
        }
    }
    
    
    @Override
    public void remove()
    {
        super.remove();
        // Children are removed after this element, one by one in list order.
        for(DiagramElementChildData cdata:children){
            DiagramElement el=cdata.getDiagramElement();
            el.remove();
        }
    }
    
    @Override
    protected void refreshSpecific()
    {
        for (DiagramElementChildData childData : getDiagramElementChildren())
        {
            // A null parent means addChildElementToPanel, which sets the parent, has not run for
            // this child yet, so each such child is placed once here.
            if(childData.getDiagramElement().getParentElement()==null){
                childData.getDiagramElement().setDiagramPanel(getDiagramPanel());
                addChildElementToPanel(childData);
            }
        }
    }
    
    public boolean containsChild(DiagramElement diagramElement)
    {
        for(DiagramElementChildData data:children)
            if(data.getDiagramElement()==diagramElement)
                return true;
        return false;
    }
    
    private void addChildElementToPanel(DiagramElementChildData childData)
    {
        // The SVG is added only when not already attached, so placing a child again does not put
        // its shape on the canvas twice.
        if(!getDiagramPanel().getRaphael().isAttached(childData.getDiagramElement().getSvgElement()))
            getDiagramPanel().getRaphael().addElement(childData.getDiagramElement().getSvgElement());         
        // The SVG uses absolute canvas coordinates: with this element at (100,50) and a child
        // offset of (10,20), the child's SVG goes to (110,70).
        int x = childData.getX() + getX();
        int y = childData.getY() + getY();
        childData.getDiagramElement().getSvgElement().setX(x);
        childData.getDiagramElement().getSvgElement().setY(y);
        childData.getDiagramElement().setParentElement(this);
        childData.getDiagramElement().setDiagramPanel(getDiagramPanel());
        
        // A nested complex child is refreshed so that its own children are placed too.
        if (childData.getDiagramElement() instanceof DiagramComplexElement)
        {
            DiagramComplexElement complexElementChild =
                (DiagramComplexElement) childData.getDiagramElement();
            complexElementChild.refresh();
        }
        
       
        // The widget is added at the relative offset, while its SVG was set to absolute
        // coordinates above.
        add(childData.getDiagramElement(), childData.getX(), childData.getY());
    }

    public DiagramElement getDiagramElementById(String id)
    {
        for (DiagramElementChildData element : children)
        {
            // Returns the first child whose id matches, or null if none does; a child with a null
            // id throws NullPointerException here.
            if (element.getDiagramElement().getId().equals(id))
                return element.getDiagramElement();
        }
        return null;
    }

    @Override
    public void refreshSVGPosition()
    {
        super.refreshSVGPosition();
        // This element's SVG is moved first, and the event fires only after every child has moved.
        for (DiagramElementChildData elp : children)
        {
            elp.getDiagramElement().refreshSVGPosition();
        }
        ComplexElementEvent.fire(this);
    }
    
    @Override
    protected void refreshSVGsize()
    {
        super.refreshSVGsize();
        // A size change also notifies the handlers registered through addComplexElementHandler.
        ComplexElementEvent.fire(this);
    }

    public HandlerRegistration addComplexElementHandler(ComplexElementHandler handler)
    {
        return addHandler(handler, ComplexElementEvent.getType());
    }
    
    @Override
    protected void hideSpecific()
    {
        super.hideSpecific();
        for(DiagramElementChildData child:children)
            child.getDiagramElement().hide();
    }
    
    @Override
    protected void showSpecific()
    {
        super.showSpecific();
        for(DiagramElementChildData child:children)
            child.getDiagramElement().show();
    }
    
    @Override
    public void setZIndex(int zIndex)
    {
        super.setZIndex(zIndex);
        
        // Children get one more than this element's z-index on their DOM style, so 5 gives them 6.
        // Only the child's style is set; its setZIndex is not called, so grandchildren keep their
        // own values.
        for(DiagramElementChildData child:children)
            child.getDiagramElement().getElement().getStyle().setZIndex(zIndex+1);
       
    }
}
