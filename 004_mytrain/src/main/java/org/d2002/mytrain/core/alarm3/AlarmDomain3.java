/*
 * Node in a tree of alarm domains whose full acronym is built from its ancestors, with class and
 * sub-domain registration delegated to the AlarmManager3 singleton.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;

public class AlarmDomain3 {
	private String acronym; // ex. X
	private AlarmDomain3 parent;

	AlarmDomain3(AlarmDomain3 parent, String acronym) {
		this.acronym = acronym;
		this.parent = parent;
	}

	/**
	 * Recursive: a root X with a child Y gives X.Y, and a grandchild Z gives X.Y.Z.
	 */
	public String getAcronym() {
		if (parent ==null) {
			return acronym;
		} else {
			return new StringBuilder(parent.getAcronym()).append(".").append(acronym).toString();
		}
	}

	@Override
	public String toString() {
		return new StringBuilder("AlarmDomain:").append(getAcronym()).toString();
	}

	public AlarmClass3 registerAlarmClass(AlarmLevel level, String acronym, String label) {
		return AlarmManager3.getInstance().registerAlarmClass(this, level, acronym, label);
	}
	public AlarmDomain3 registerAlarmSubDomain(String acronym) {
		return AlarmManager3.getInstance().registerAlarmDomain(this, acronym);
	}
}
