/*
 * Callback contract with one method that takes a fragment title, a URL, two Integer values and two
 * header strings.
 */
package com.renvevik.interfaces;

public interface FinanceFragmentLink
{
	public void goToFinanceFragment(String fragmentTitle, String fragmentUrl,
	                                Integer id, Integer actionType, String headerText, String headerOcText);
}
