package com.sellefen.webdesigner.presentation.gwt.client.log;

import java.util.ArrayList;

/**
 * This Class is used to have a date ordering list of entries.
 *
 */
public class TimeSortedList extends ArrayList<AbstractLogEntry> {

	@Override
	public boolean add(AbstractLogEntry entry) {
		int i = size() - 1;
		long time = entry.getOccurenceTime();

		// Scans from the end with a strict comparison, so entries with equal times keep their
		// insertion order, and appending in time order stops at once.
		while (i >= 0 && time < get(i).getOccurenceTime())
			i--;
		super.add(i + 1, entry);
		return true;
	}
}
