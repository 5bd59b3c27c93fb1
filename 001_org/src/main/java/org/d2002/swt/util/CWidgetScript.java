/*
 * Joins a declaration and a call into one script string. A flag that only ever turns on records
 * whether the script has been handed out for evaluation.
 */
package org.d2002.swt.util;

/**
 * Script for a browser widget, made of a declaration part and a call part, sent only when it has
 * not been evaluated since it was last changed.
 */
public class CWidgetScript {

	private final String declaration;
	private final String call;
	private boolean evaluated = false;

	public CWidgetScript(String declaration, String call) {
		this.declaration = declaration;
		this.call = call;
	}

	public boolean requiresEvaluation() {
		return !evaluated;
	}

	/**
	 * @param withDeclaration
	 *            prefix the call with the declaration
	 * @param markEvaluated
	 *            the script counts as evaluated from now on
	 */
	public String getScript(boolean withDeclaration, boolean markEvaluated) {
		if (markEvaluated) {
			evaluated = true;
		}
		// Example: declaration "function f(){}" and call "f();" give "function f(){}f();" with the
		// declaration and "f();" without it; no separator is added.
		return withDeclaration ? declaration + call : call;
	}
}
