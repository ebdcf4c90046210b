package com.sellefen.bpmneditor.mapping.client.file.upload;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names a piece of imported data: the file it comes from and the item within that file. Two
 * informations naming the same item of the same file are equal.
 */
public class MappingInformation implements Serializable {

	private String file;
	private String item;

	public MappingInformation() {
	}

	public MappingInformation(String file, String item) {
		this.file = file;
		this.item = item;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MappingInformation)) {
			return false;
		}
		MappingInformation other = (MappingInformation) obj;
		return Objects.equals(file, other.file) && Objects.equals(item, other.item);
	}

	@Override
	public int hashCode() {
		return Objects.hash(file, item);
	}

	@Override
	public String toString() {
		return file + "#" + item;
	}
}
