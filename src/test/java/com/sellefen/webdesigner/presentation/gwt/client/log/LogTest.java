/*
 * Checks Log with entries whose undo and redo only change a counter, including entries logged
 * while an undo or redo runs, which the log absorbs.
 */
package com.sellefen.webdesigner.presentation.gwt.client.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gwtext.client.core.Function;

import org.junit.Test;

public class LogTest {

	private Log log = new Log(null);
	private int moves;

	/** An entry like a move: undo and redo log nothing. */
	private UpdateElementLogEntry move() {
		// The first function is the undo: two undos take moves to -2 and one redo brings it back
		// to -1.
		return new UpdateElementLogEntry(null, new Function() {
			public void execute() {
				moves--;
			}
		}, new Function() {
			public void execute() {
				moves++;
			}
		});
	}

	@Test
	public void anUndoThatLogsNothingKeepsTheNextActionUndoable() throws Exception {
		log.addEntry(move());
		log.undo();
		log.addEntry(move());
		assertTrue(log.hasMoreUndo());
	}

	@Test
	public void everyEntryLoggedByAnUndoIsAbsorbed() throws Exception {
		Function logTwice = new Function() {
			public void execute() {
				log.addEntry(move());
				log.addEntry(move());
			}
		};
		log.addEntry(new UpdateElementLogEntry(null, logTwice, logTwice));
		log.undo();
		assertFalse(log.hasMoreUndo());
		log.redo();
		assertEquals(1, log.getEntries().size());
	}

	@Test
	public void severalUndosAndRedosGoThroughTheEntries() throws Exception {
		log.addEntry(move());
		log.addEntry(move());
		log.undo(2);
		log.redo(1);
		assertEquals(-1, moves);
		try {
			// Only one entry is left to redo, so asking for two throws
			// ImpossibleOperationException before any redo runs, leaving moves at -1.
			log.redo(2);
			fail();
		} catch (ImpossibleOperationException e) {
			assertEquals(-1, moves);
		}
	}
}
