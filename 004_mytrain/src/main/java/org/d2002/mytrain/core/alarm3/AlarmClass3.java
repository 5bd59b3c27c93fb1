package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;

public class AlarmClass3 {
	private String label; // ex. Mon domaine
	private AlarmLevel level; // ex TCS_ERROR
	private String acronym; // ex. DEMO
	private int variant; // alarm number is appended to the class
	private AlarmDomain3 domain;

	AlarmClass3(AlarmDomain3 domain, AlarmLevel level, String acronym, String label, int variant) {
		this.domain = domain;
		this.level = level;
		this.acronym = acronym;
		this.label = label;
		this.variant = variant;
	}

	/**
	 * Example: domain "X", acronym "DEMO", variant 3 gives "X.DEMO.03"; variants of 100 or more
	 * produce three digits.
	 */
	static String generateID(AlarmDomain3 domain, String acronym, int variant) {
		return String.format("%s.%s.%02d", domain.getAcronym(), acronym, variant);
	}
	
	/**
	 * With includeVariant the last two characters are dropped before comparing, so "X.DEMO.03"
	 * matches "X.DEMO.07"; this holds only for two-digit variants.
	 */
	static boolean compareID(String ac1,String ac2, boolean includeVariant) {
		if (includeVariant) {
			return ac1.substring(0, ac1.length()-2).equals(ac2.substring(0,ac2.length()-2));
		}
		return ac1.equals(ac2);
	}

	/**
	 * Creates another variant of this class through the manager, which returns the new class.
	 */
	public AlarmClass3 registerVariant(String label) {
		return AlarmManager3.getInstance().registerAlarmClass(this, label);
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the level
	 */
	public AlarmLevel getLevel() {
		return level;
	}

	/**
	 * @return the acronym
	 */
	public String getAcronym() {
		return acronym;
	}

	public int getVariant() {
		return variant;
	}

	public AlarmDomain3 getDomain() {
		return domain;
	}

	/**
	 * the ID is the concatenation of the domain ID, the acronym and the variant
	 * 
	 * @return the id
	 */
	public String getId() {
		return generateID(domain, acronym, variant);
	}

	@Override
	public String toString() {
		return new StringBuilder("AlarmClass:").append(getId()).toString();
	}

}
