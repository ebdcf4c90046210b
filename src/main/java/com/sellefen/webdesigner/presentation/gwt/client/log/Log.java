package com.sellefen.webdesigner.presentation.gwt.client.log;

import com.sellefen.webdesigner.presentation.gwt.client.event.LogListener;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;

import java.util.ArrayList;

public class Log {
	//fields
	/* The list of the differents actions handled in the program */
	private TimeSortedList entries;

	/* The pointer on the current log */
	private int pointer;

	/* The associated Diagram handled by the current log */
	private DrawingPanel drawingPanel;

	/* The list of the listeners */
	private ArrayList<LogListener> listeners = new ArrayList<LogListener>();

	/* For the undo functionnality, the undos are saved in a list */
	private ArrayList<AbstractLogEntry> undoList = new ArrayList<AbstractLogEntry>();

	/* Idem for the redo list */
	private ArrayList<AbstractLogEntry> redoList = new ArrayList<AbstractLogEntry>();
	
	/* Non-zero while an undo or a redo runs: the entries it adds are ignored */
	private int gotUndo;
	private int gotRedo;
	/**
	 * Constructor by default, with the drawing panel linked to it.
	 * The entries list is initialized.
	 * @param panel the drawing panel linked to the log.
	 */
	public Log(DrawingPanel panel) {
		entries = new TimeSortedList();
		
		//initialisation
		gotUndo = 0;
		gotRedo = 0;
		drawingPanel = panel;
	}

	//methods
	/**
	 * Method used to add a new entry in the log list.
	 * @param entry the new log to add.
	 */
	public void addEntry(AbstractLogEntry entry) {
		// While an undo or redo runs, every entry it adds is absorbed instead of recorded, so the
		// change caused by undoing is not logged as a new action.
		if(gotUndo>0 || gotRedo>0)
			return;
		{
			entries.add(entry);

			//if a new entry is added, its undo is added in the list
			undoList.add(entry);

			//a new action makes the pending redos invalid
			redoList.clear();

			//we need to link the entry with the log
			entry.setLog(this);

			//notify the listeners
			for(LogListener log : listeners)
				log.onEntryAdded(entry);
		}
	}

	/**
	 * Method which allows the user to do one of the previous action.
	 * @throws ImpossibleOperationException if the undo could not be done.
	 */
	public void undo() throws ImpossibleOperationException {
		// Callers are expected to check hasMoreUndo first; on an empty list this get throws
		// IndexOutOfBoundsException.
		AbstractLogEntry lastLogEntry = undoList.get(undoList.size() - 1);
		
		//keep the entry for a later redo
		redoList.add(lastLogEntry);
		// Raised while the entry is undone, so any entry added during the undo is absorbed.
		gotUndo++;
		//make the undo
		lastLogEntry.undo();
		gotUndo--;
		//throw the notification
		for(LogListener listener: listeners)
		{
			
			listener.onUndo(undoList.get(undoList.size() - 1));
			
		}
		// Removed only after notifying, so the entry is still the last element while the listeners
		// run.
		undoList.remove(lastLogEntry);
		
	}

	/**
	 * Method which allows the user to do one of the next action.
	 * @throws ImpossibleOperationException if the redo could not be done.
	 */
	public void redo() throws ImpossibleOperationException {
		//first we need to get the last redo log entry
		AbstractLogEntry lastLog = redoList.get(redoList.size() - 1);
		undoList.add(lastLog);
		// Raised during the redo for the same reason as in undo().
		gotRedo++;
		//do the redo
		lastLog.redo();
		gotRedo--;
		//then, throw the notification
		for(LogListener listener: listeners)
		{
			listener.onRedo(redoList.get(redoList.size() - 1));
		}
		redoList.remove(redoList.size() - 1);
	}

	/**
	 * Method which allows the user to do more than one consecutive undo.
	 * @param times the number of undo to do.
	 * @throws ImpossibleOperationException if the undo could not be done.
	 */
	public void undo(int times) throws ImpossibleOperationException {
		// Example: with 3 entries left to undo, times 3 undoes them all and times 4 throws.
		if (times > undoList.size())
			throw new ImpossibleOperationException("Cannot do " + times + " undo at this point.");
		for (int i = 0; i < times; i++)
			undo();
	}

	/**
	 * Method which allows the user to do more than one consecutive redo.
	 * @param times the number of redo to do.
	 * @throws ImpossibleOperationException if the redo could not be done.
	 */
	public void redo(int times) throws ImpossibleOperationException {
		// Example: after 2 undos, at most 2 redos are possible.
		if (times > redoList.size())
			throw new ImpossibleOperationException("Cannot do " + times + " redo at this point.");
		for (int i = 0; i < times; i++) {
			redo();
		}
	}

	/**
	 * Method which allows to get a partial list of the string's description of the entries.
	 * @param numberOfLogs the number of entries to get (the n previous).
	 * @return the list of the descriptions.
	 * @throws IllegalArgumentException if numberOfLogs is not strictly greater than 0.
	 */
	public String[] getDisplayStrings(int numberOfLogs) {
		if (numberOfLogs >  0) {
			// Entries are in time order, so this returns the oldest ones; asking for 10 of 3
			// entries gives an array of 3.
			String[] result = new String[Math.min(numberOfLogs, entries.size())];
			for (int i = 0; i < numberOfLogs && i < entries.size(); i++) {
				result[i] = entries.get(i).getDescription();
			}
			return result;
		} else
			throw new IllegalArgumentException("The asked number of logs must be strictly greater then 0. (" + numberOfLogs + ")");
	}

	/**
	 * Method which allows to get the entire list of the string's description of the entries.
	 * @return the list of the descriptions, empty if there is no entry.
	 */
	public String[] getDisplayStrings() {
		String[] result = new String[entries.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = entries.get(i).getDescription();
		}
		return result;
	}

	/**
	 * Clear the content of the logs and replace the pointer at a default value.
	 */
	public void clear() {
		entries.clear();
		// -1 means no current entry. The undo and redo lists and the pending counters are left as
		// they are.
		pointer = -1;
	}

	// getters / setters
	public TimeSortedList getEntries() {
		return entries;
	}

	public DrawingPanel getDrawingPanel() {
		return drawingPanel;
	}

	public void setDrawingPanel(DrawingPanel drawingPanel) {
		this.drawingPanel = drawingPanel;
	}
	public boolean hasMoreUndo()
	{
		return undoList.size() > 0 ;
	}
	public boolean hasMoreRedo()
	{
		if(redoList.size() < 1)
			return false;
		else 
			return true;
	}
	public void addListener(LogListener listener)
	{
		listeners.add(listener);
	}
	public ArrayList<LogListener> getListeners()
	{
		return listeners;
	}
}
