/*
 * Keeps the CPat syntax models given at construction and exposes them as string rows for the
 * loader grid and through a first-match lookup by id.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.loader;

import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;

import java.util.List;

public class CPatLoaderModel
{
	//----------------------------------------------------------------------------------------
	private List<CPatSyntaxModel> cpats;
	//----------------------------------------------------------------------------------------
	
	public CPatLoaderModel (List<CPatSyntaxModel> cpats)
	{
		this.cpats = cpats;
	}
	
	public String[][] getCpatsMemoryProxy()
	{
		String[][] d = null;
		if(cpats != null)
		{
			d = new String[cpats.size()][];
			for(int i=0; i<cpats.size(); i++)
			{
				CPatSyntaxModel m = cpats.get(i);
				// Position order must match the view's RecordDef fields, because the ArrayReader
				// maps array slots to fields by index; the id sits last and backs the selection
				// lookup.
				d[i] = new String[]{
						m.getName(),
						m.getTag().toString(),
						m.getCategory().toString(),
						m.getApplicationArea(),
						m.getProblem(),
						m.getPhase().toString(),
						m.getId()
				};
			}
		}
		return d;
	}
	
	//======================================================================================
	public CPatSyntaxModel getCPatById(String id){
		CPatSyntaxModel result = null;
		for(CPatSyntaxModel cpat : cpats)
			if(cpat.getId().equals(id))
			{
				result = cpat;
				break;
			}
		// Null when no id matches; with repeated ids the first one wins.
		return result;
	}
	//======================================================================================
}
