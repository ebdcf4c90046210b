/*
 * Provides a scrollable diagram surface: a Raphael canvas with an absolutely positioned overlay
 * panel on top, which holds the element widgets. The add overloads register elements and
 * connectors with Raphael, attach the mouse-down handlers that drive selection and the static
 * draggedElement, and grow the canvas when content passes its edge. onLoad must run before any
 * element is added, because it creates the overlay that the add methods place widgets on. The
 * selection lives in selectedElements and is re-read from jQuery UI's selection in the overlay by
 * the native getSelectedElementsIds. Selection changes are broadcast to the registered
 * DiagramPanelListeners, one of which marks each element selected or deselected.
 */
package com.sellefen.gwt.raphael.client.diagram;

import com.sellefen.gwt.jquery.client.core.J4GUI;
import com.sellefen.gwt.jquery.client.core.JqueryUI;
import com.sellefen.gwt.raphael.client.core.Raphael;
import com.sellefen.gwt.raphael.client.diagram.connector.ConnectorExtremity;
import com.sellefen.gwt.raphael.client.diagram.connector.DiagramConnector;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramPanelListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramPanelListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramPanelListenerBinder;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.ScrollPanel;

import java.util.ArrayList;
import java.util.List;

public class DiagramPanel  extends ScrollPanel implements DiagramElementDragListener
{

	/**
	 * Extra pixels added beyond the farthest content edge each time updateCanvasBoundaries grows
	 * the canvas.
	 */
	private static final int MARGIN = 20;

	/**
	 * Current canvas size in pixels, kept in step by setPixelSize and updateCanvasBoundaries; each
	 * growth branch passes the other stored dimension to raphael.setSize.
	 */
	private int width;
	private int height;
	/**
	 * Holds only elements that are DiagramEntity instances (see genericAdd); refresh and
	 * getDiagramElementById look only here.
	 */
	private ArrayList<DiagramElement> diagramElements = new ArrayList<DiagramElement>();

	/**
	 * jQuery wrapper over the overlay panel; null until the first onLoad.
	 */
	private J4GUI jqueryObject;
	/**
	 * Layer placed at (0,0) of the canvas that holds element widgets; it is created in the first
	 * onLoad and is null before then.
	 */
	private AbsolutePanel overlayPanel;
	
	/**
	 * Connectors registered through the add(DiagramConnector...) overloads; refreshed by refresh
	 * and searched by getDiagramConnectorById.
	 */
	private ArrayList<DiagramConnector> connectors = new ArrayList<DiagramConnector>();
	
	private Raphael raphael;
	/**
	 * Notified in registration order by every trigger method and by onLoad.
	 */
	private ArrayList<DiagramPanelListener> panelListeners = new ArrayList<DiagramPanelListener>();
	/**
	 * Current selection; addSelectedElement keeps it free of duplicates, and
	 * setSelectedElementsFromIds rebuilds it from the overlay's jQuery UI state.
	 */
	private ArrayList<Selectable> selectedElements = new ArrayList<Selectable>();
	
	//The raphael element canvas.
	private AbsolutePanel canvas = new AbsolutePanel();
	
	//Dragged element.
	public static DiagramElement draggedElement;
	
	/**
	 * The Raphael paper, the canvas and the scroll viewport all start at the same size; the
	 * overridden setPixelSize already records width and height, and the constructor then assigns
	 * them again.
	 */
	public DiagramPanel( final int width , final int height)
	{
		super();
		raphael = new Raphael( canvas, width, height );
		add( canvas );
		canvas.setPixelSize( width, height );
		setPixelSize( width, height );
		
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Refresh all the diagram elements.
	 */
	public void refresh()
	{
		for(DiagramElement element : diagramElements )
		{
			element.refresh();
		}
		
		for(DiagramConnector connector : connectors )
		{
			connector.refresh();
		}
	}
	
	public J4GUI getJqueryObject()
	{
		return jqueryObject;
	}
	
	protected void onLoad()
	{
		// GWT calls onLoad on every attach; this guard keeps a re-attach from building a second
		// overlay, jQuery wrapper or internal selection listener.
		if( overlayPanel == null )
		{
			overlayPanel = new AbsolutePanel();
		
			// The overlay id derives from the panel id, e.g. "diagram" gives "diagram-overlay", which
			// the jQuery selector below looks up. A panel without an id gets a unique one.
			if (getElement().getId().isEmpty()) getElement().setId(DOM.createUniqueId());
			final String layerId = this.getElement().getId() + "-overlay";
			overlayPanel.getElement().setId(layerId );
		
			overlayPanel.setPixelSize( width, height );
		
			// Overlay and SVG share the canvas origin, which is why add(DiagramElement, x, y) can
			// give the SVG element and the widget the same coordinates.
			canvas.add( overlayPanel, 0, 0 );
		
			final JqueryUI jui = new JqueryUI();
			jqueryObject = jui.$("#" + overlayPanel.getElement().getId() );
		
			// Runs once jqueryObject and the overlay id exist; initListeners then registers the
			// internal selection listener.
			new DiagramPanelListenerBinder( this );
			initListeners();
		}
		
		super.onLoad();
		
		// Listeners receive onLoad on every attach, after the widget's own load has run.
		for(DiagramPanelListener listener : panelListeners )
		{
			listener.onLoad();
		}	
	}
	
	/**
	 * Registers the listener that calls isSelected or isDeselected on each element in the
	 * selection events it receives.
	 */
	private void initListeners()
	{
		addPanelListener( new DiagramPanelListenerAdapter()
		{
			@Override
			public void onDiagramElementsSelected(final List<Selectable> elements )
			{
				for( Selectable selectable : elements )
				{
					selectable.isSelected();
				}
			}
			
			@Override
			public void onDiagramElementsUnselected(final List<Selectable> unselectedElements) 
			{
				for(Selectable selectable : unselectedElements)
				{
					selectable.isDeselected();
				}
			}
		} );
	}

	/**
	 * Returns the live list, so callers that change it change the panel's selection.
	 */
	public ArrayList<Selectable> getSelectedElements()
	{
		return selectedElements;
	}

	/**
	 * Register a {@link DiagramPanelListener} to the current {@link DiagramPanel}.
	 * @param listener
	 */

	public void addPanelListener( final DiagramPanelListener listener )
	{
		panelListeners.add( listener );
	}

	public ArrayList<DiagramPanelListener> getPanelListeners()
	{
		return panelListeners;
	}

	/**
	 * Rebuilds the selection from a comma-separated id string such as "a,b". Each id that names a
	 * registered entity is added if Selectable, and unknown ids are skipped. An empty string
	 * splits into one empty id, which getDiagramElementById maps to null, so the selection ends up
	 * empty.
	 */
	private void setSelectedElementsFromIds( final String selectedIds )
	{
		//Create new selection.

		selectedElements.clear();
		String[] ids = selectedIds.split(",");

		for(int i=0; i<ids.length;i++)
		{
			final DiagramElement element = getDiagramElementById( ids[i] );

			if( element != null )
			{
				if( element instanceof Selectable )
				{
					addSelectedElement((Selectable) element);
				}

				// An extremity found by id also selects its whole connector when that connector is
				// Selectable; an element that is both Selectable and an extremity adds both.
				if( element instanceof ConnectorExtremity )
				{
					final ConnectorExtremity connectorExtremity = (ConnectorExtremity) element;
					final DiagramConnector connector = connectorExtremity.getConnector();

					if( connector instanceof Selectable )
					{
						addSelectedElement( (Selectable) connector );
					}
				}
			}
		}
	}

	/**
	 * Retrieve all the selectable elements that are not selected anymore.
	 * @return
	 */

	public ArrayList<Selectable> getUnselectedElements()
	{
		// Returns the items that were selected before the overlay was re-read and are no longer
		// selected; for example, before {a,b} and after {b} gives [a]. As a side effect,
		// selectedElements is replaced by the overlay's current selection.
		final ArrayList<Selectable> result = new ArrayList<Selectable>();

		final ArrayList<String> copyOfPreviousSelectedElements = new ArrayList<String>();
		final ArrayList<String> copyOfCurrentSelectedElements = new ArrayList<String>();

		for( Selectable selectable : selectedElements )
		{
			copyOfPreviousSelectedElements.add( new String(selectable.getId()) );
		}
		
		// Must run between the two snapshots, because it replaces selectedElements with the
		// overlay's current .ui-selected set.
		getSelectedElementsIds();
		for( Selectable selectable : selectedElements )
		{
			copyOfCurrentSelectedElements.add( new String(selectable.getId()) );
		}
		
		
		for( String id : copyOfPreviousSelectedElements )
		{
			if( !copyOfCurrentSelectedElements.contains(id) )
			{
				// An id that names a non-Selectable entity is dropped from the result.
				final DiagramElement element = getDiagramElementById(id);

				if( element instanceof Selectable )
				{
					result.add( (Selectable) getDiagramElementById(id) );
				}
				else if( element == null)
				{
					// Ids not found among entities are looked up among connectors, which are kept
					// in their own list.
					final DiagramConnector connector = getDiagramConnectorById(id);
					if( connector instanceof Selectable )
					{
						result.add( (Selectable) connector );
					}
				}
			}
		}

		return result;
	}

	/**
	 * This method is used to add the currently selected element.
	 * @param element
	 */
	public void addSelectedElement(final Selectable element ) 
	{
		// Duplicates are skipped; contains compares with equals.
		if( !selectedElements.contains(element ) )
		{
			selectedElements.add( element );
		}
	}
	
	/**
	 * Notifies the listeners of the unselected elements, then of the selected ones.
	 */
	public void defaultSelectableStopFunction()
	{
		//Calculate unselected elements.
		triggerElementsUnselected(getUnselectedElements() );
		// Must come after getUnselectedElements has refreshed selectedElements, so that listeners
		// receive the new selection rather than the old one.
		triggerElementsSelectedListener( getSelectedElements() );
	}

	public void triggerElementsSelectedListener(final ArrayList<Selectable> selectedElements )
	{
		for(DiagramPanelListener listener : panelListeners )
		{
			listener.onDiagramElementsSelected( selectedElements );
		}
	}

	public void triggerElementsUnselected(final ArrayList<Selectable> unselectedElements )
	{
		for( DiagramPanelListener listener : panelListeners )
		{
			listener.onDiagramElementsUnselected( unselectedElements );
		}
	}

	public void triggerElementSelected(final Selectable element)
	{
		for(DiagramPanelListener listener : panelListeners )
		{
			// The check repeats for each listener: if the element is already selected, every
			// listener is skipped. This method never adds the element to the selection.
			if( !selectedElements.contains(element) )
			{
				listener.onDiagramElementSelected( element );
			}
		}
	}
	
	/**
	 * JSNI bridge: collects the ids of overlay descendants that carry jQuery UI's ui-selected
	 * class, joins them as "id1,id2" and passes them to setSelectedElementsFromIds. It reads
	 * overlayPanel, so it needs onLoad to have run, and it needs jQuery on $wnd.
	 */
	private native void getSelectedElementsIds()/*-{
		
		// The ids of the elements selected in the overlay, separated by a comma.
		var overlay = this.@com.sellefen.gwt.raphael.client.diagram.DiagramPanel::overlayPanel.@com.google.gwt.user.client.ui.UIObject::getElement()();
		var ids = $wnd.$(overlay).find(".ui-selected").map(function() { return this.id; }).get();
		this.@com.sellefen.gwt.raphael.client.diagram.DiagramPanel::setSelectedElementsFromIds(Ljava/lang/String;)(ids.join(","));
	}-*/;

	/**
	 * Retrive the elements hold. (a diagram element is entity that will be saved).
	 * @return
	 */
	public ArrayList<DiagramElement> getDiagramElements()
	{
		return diagramElements;
	}
	
	/**
	 * Appends a {@link DiagramConnector}.
	 * @param diagramConnector
	 */
	public void add( final DiagramConnector diagramConnector)
	{
		// Both extremities go through add(DiagramElement) first, which gives them SVG nodes,
		// overlay placement and genericAdd's handling before the connector-specific listeners are
		// attached.
		add( diagramConnector.getBeginPoint() );
		add( diagramConnector.getEndPoint() );
		
		// Pressing either extremity selects the whole connector, casting it to Selectable (a
		// ClassCastException if it is not), then makes that extremity the dragged element.
		diagramConnector.getBeginPoint().addMouseListener( new DiagramElementMouseListenerAdapter()
		{
			@Override
			public void onMouseDown()
			{
				uniqueElementSelected( (Selectable) diagramConnector );
				draggedElement = diagramConnector.getBeginPoint();
			}
		});
		
		diagramConnector.getEndPoint().addMouseListener( new DiagramElementMouseListenerAdapter()
		{
			@Override
			public void onMouseDown()
			{
				uniqueElementSelected( (Selectable) diagramConnector );
				draggedElement =  diagramConnector.getEndPoint();
			}
		});
		
		// The connector is linked to this panel, redrawn, recorded and loaded, in that order.
		diagramConnector.setDiagramPanel( this );
		diagramConnector.refresh();
		connectors.add( diagramConnector );
		
		diagramConnector.onLoad();

	}

	/**
	 * Wires the connector the same way as add(DiagramConnector), then moves the begin point to (x,
	 * y) plus the scroll offsets; x=10, y=20 with horizontal scroll 100 and vertical scroll 0
	 * gives (110, 20).
	 */
	public void add(final DiagramConnector diagramConnector, final int x, final int y )
	{
		add( diagramConnector.getBeginPoint() );
		add( diagramConnector.getEndPoint() );
		
		diagramConnector.getBeginPoint().addMouseListener( new DiagramElementMouseListenerAdapter()
		{
			@Override
			public void onMouseDown()
			{
				uniqueElementSelected( (Selectable) diagramConnector );
				draggedElement = diagramConnector.getBeginPoint();
			}
		});
		
		diagramConnector.getEndPoint().addMouseListener( new DiagramElementMouseListenerAdapter()
		{
			@Override
			public void onMouseDown()
			{
				uniqueElementSelected( (Selectable) diagramConnector );
				draggedElement =  diagramConnector.getEndPoint();
			}
		});
		
		diagramConnector.setDiagramPanel( this );
		
		//Initialize positions
		diagramConnector.getBeginPoint().setX( x + getHorizontalScrollPosition() );
		diagramConnector.getBeginPoint().setY( y +  getScrollPosition() );
		
		// The end point sits a fixed X2_DISTANCE, Y2_DISTANCE away from the begin point.
		diagramConnector.getEndPoint().setX( x+DiagramConnector.X2_DISTANCE + getHorizontalScrollPosition() );
		diagramConnector.getEndPoint().setY( y+DiagramConnector.Y2_DISTANCE + getScrollPosition() );
		
		diagramConnector.refresh();
		connectors.add( diagramConnector );
		diagramConnector.onLoad();
	}
	
	/**
	 * Generic code inserting a diagram element.
	 * @param diagramElement
	 */
	private void genericAdd(final DiagramElement diagramElement )
	{
		//Link raphael element to canvas.
		raphael.addElement( diagramElement.getSvgElement() );
		
		//Register DiagramElement specific listener.
		diagramElement.addDiagramElementListener( new DiagramElementListenerAdapter()
		{
			/**
			 * Remove method.
			 */
			@Override		
			public void onRemove()
			{
				// An element's own remove event takes it off the entity list and off the Raphael
				// paper.
				removeDiagramElement(diagramElement);
			}
		} );
		
		//Add diagram element to list if diagram entity.
		if( diagramElement instanceof DiagramEntity)
		{
			// Elements that are not DiagramEntity still get an SVG node and listeners, but refresh
			// and getDiagramElementById never see them.
			diagramElements.add( diagramElement );	
		}
		
		//Selectable functionality
		if( diagramElement instanceof Selectable )
		{
			// On mouse down, a Selectable element becomes the sole selection and, through
			// uniqueElementSelected, the dragged element.
			diagramElement.setDefaultMouseListener( new DiagramElementMouseListenerAdapter()
			{
				@Override
				public void onMouseDown()
				{
					uniqueElementSelected((Selectable) diagramElement );
				}
			} );
		}
		else if( diagramElement instanceof DiagramEntity && ! (diagramElement instanceof Selectable)  )
		{
			// A non-Selectable entity only becomes the dragged element; an element that is neither
			// gets no default mouse listener.
			diagramElement.setDefaultMouseListener( new DiagramElementMouseListenerAdapter()
			{
				@Override
				public void onMouseDown()
				{
					draggedElement = diagramElement;
				}
			} );
		}
		
		// Each element reports drag start, move and stop to this panel, which grows the canvas as
		// needed.
		diagramElement.addDragListener( this );
		diagramElement.setDiagramPanel( this );
		
		//make paths follow elements.
		diagramElement.refresh();
	}
	
	/**
	 * All the previous selected element are unselected and the current one is marked as
	 * selected.
	 * @param element
	 */
	public void uniqueElementSelected( final Selectable element )
	{
		//FIRST previous selected are removed.
		triggerElementsUnselected( selectedElements );
		// Listeners are first told that the whole old selection is unselected; only then is the
		// list cleared, set to the one element and announced as selected.
		selectedElements.clear();
		addSelectedElement( element );
		triggerElementsSelectedListener( selectedElements );
		
		if( element instanceof DiagramElement )
		{
			// Only DiagramElement selectables become dragged; a selected connector leaves
			// draggedElement unchanged here.
			draggedElement = (DiagramElement) element;
		}
	}
	
	public void add( final DiagramElement diagramElement )
	{
		genericAdd( diagramElement );
		
		// Places the widget at the element's own coordinates; overlayPanel must already exist, so
		// this needs onLoad to have run.
		overlayPanel.add( diagramElement, diagramElement.getX(), diagramElement.getY() );
		updateCanvasBoundaries
		(
			diagramElement.getX(),
			diagramElement.getY(),
			diagramElement.getOffsetWidth(),
			diagramElement.getOffsetHeight()
		);
	}
	
	public void add( final DiagramElement diagramElement, final int x , final int y )
	{
		genericAdd( diagramElement );
		
		// The given x and y are relative to the visible viewport, and adding the scroll offsets
		// turns them into canvas coordinates: (10,10) while scrolled to (300,0) lands at (310,10).
		diagramElement.getSvgElement().setX( x + getHorizontalScrollPosition() );
		diagramElement.getSvgElement().setY( y + getScrollPosition() );
		overlayPanel.add( diagramElement,  x + getHorizontalScrollPosition() , y + getScrollPosition() );
		updateCanvasBoundaries
		(
			x + getHorizontalScrollPosition(),
			y + getScrollPosition(),
			diagramElement.getOffsetWidth(),
			diagramElement.getOffsetHeight()
		);
	}
	
	public Raphael getRaphael()
	{
		return raphael;
	}
	
	/**
	 * Retrieve a connector by id.
	 * @param id
	 * @return
	 */
	public DiagramConnector getDiagramConnectorById(final String id)
	{
		// The first match in insertion order wins; returns null when no connector matches.
		for(DiagramConnector connector : connectors)
		{
			if( connector.getId().equals( id ) )
			{
				return connector;
			}
		}
		
		return null;
	}
	
	/**
	 * Retrieve a diagram element by id.
	 * @param id
	 * @return
	 */
	public DiagramElement getDiagramElementById(final String id )
	{
		// An empty id, as produced by splitting an empty selection string, returns null at once; a
		// single space is rejected too.
		if( id.equals("") || id.equals(" ") )
		{
			return null;
		}
		
		for( DiagramElement element : diagramElements )
		{
			if( element.getId().equals( id ) )
			{
				return element;
			}
		}
		
		return null;
	}
	
	/**
	 * Use to handle the dynamic canvas creation.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	private void updateCanvasBoundaries
	(
		final int x,
		final int y,
		final int width, 
		final int height
	)
	{
		// The canvas only grows, never shrinks: when the right edge passes the canvas's rendered
		// width, the paper, canvas and overlay widen to that edge plus MARGIN. For example, x=950
		// and width=100 on a 1000px canvas give 1070px.
		if( (x + width) > canvas.getOffsetWidth() )
		{
			//Fix width, content width is greater.
			raphael.setSize( x + width + MARGIN , this.height );
			canvas.setWidth( (x + width + MARGIN ) + "px" );
			overlayPanel.setWidth( (width + x  + MARGIN ) + "px" );
			
			//Update
			this.width = x + width + MARGIN;
		}
		
		// Uses this.width, which the branch above may have just raised, so when both dimensions
		// grow in one call the paper keeps the new width.
		if( (y + height) > canvas.getOffsetHeight() )
		{
			//Fix height, content height is greater.
			raphael.setSize( this.width , y + height + MARGIN );
			canvas.setHeight( (y + height + MARGIN ) + "px" );
			overlayPanel.setHeight( (height + y  + MARGIN ) + "px" );
			
			this.height = y + height + MARGIN;
		}
	}
	
	/**
	 * Method used when someone draggs a component on the diagram panel.
	 */
	public void onDrag(final DiagramElement diagramElement)
	{
		// onStart, onDrag and onStop all recompute the boundaries from the element's current
		// position, so dragging past the right or bottom edge enlarges the canvas.
		updateCanvasBoundaries
		(
			diagramElement.getX(),
			diagramElement.getY(),
			diagramElement.getOffsetWidth(),
			diagramElement.getOffsetHeight()
		);
	}
	
	public void onStart(final DiagramElement diagramElement) 
	{
		updateCanvasBoundaries
		(
			diagramElement.getX(),
			diagramElement.getY(),
			diagramElement.getOffsetWidth(),
			diagramElement.getOffsetHeight()
		);
	}

	public void onStop(final DiagramElement diagramElement) 
	{
		updateCanvasBoundaries
		(
			diagramElement.getX(),
			diagramElement.getY(),
			diagramElement.getOffsetWidth(),
			diagramElement.getOffsetHeight()
		);
	}
	
	public int getRelativeX( final DiagramElement diagramElement )
	{
		// Scrolling shifts the element's and the canvas's absolute positions equally, so the
		// difference is a position in canvas coordinates.
		return diagramElement.getAbsoluteLeft() - canvas.getAbsoluteLeft();
	}
	
	public int getRelativeY( final DiagramElement diagramElement )
	{
		return diagramElement.getAbsoluteTop() - canvas.getAbsoluteTop();
	}
	
	@Override
	public void setPixelSize( final int width, final int height)
	{
		// Resizes only the scroll viewport; the canvas and the Raphael paper keep their size.
		super.setPixelSize( width, height);
		
		this.width = width;
		this.height = height;
	}

	public void removeDiagramConnector(final DiagramConnector diagramConnector)
	{
		// Only the connector list changes; its extremities stay registered as elements with their
		// SVG nodes.
		connectors.remove( diagramConnector );
	}

	public void removeDiagramElement(final DiagramElement diagramElement)
	{
		// Touches only the entity list and the Raphael paper; the overlay widget and
		// selectedElements are not changed here.
		diagramElements.remove( diagramElement );
		raphael.removeElement( diagramElement.getSvgElement() );
	}
}
