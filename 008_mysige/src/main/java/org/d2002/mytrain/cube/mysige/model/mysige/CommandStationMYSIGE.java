/*
 * Extends the DCC CommandStation with this model's parts: a roster, a module manager, a topology,
 * a dashboard ID string, an Eclipse IStatus for validation and two boolean update flags.
 */
package org.d2002.mytrain.cube.mysige.model.mysige;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.eclipse.core.runtime.IStatus;

public interface CommandStationMYSIGE extends CommandStation{
	String getDashBoardIDs();
	void setDashBoardIDs(String value);
	
	Roster getRoster();
	void setRoster(Roster value);

	EModsManager getEModsManager();
	void setEModsManager(EModsManager value);
	
	Topology getTopology();
	void setTopology(Topology value);

	IStatus getValidationStatus();
	void setValidationStatus(IStatus s);

	 /** 
	 	Bool Globals
	 	**/
	  
	    boolean isUpdateDisabled(); 
	    void setUpdateDisabled(boolean value); 
	 	
	    /**
	     * Independent of the disabled flag; nothing here ranks one over the other.
	     */
	    boolean isUpdateForced(); 
	    void setUpdateForced(boolean value); 

} // CommandStationMYSIGE
