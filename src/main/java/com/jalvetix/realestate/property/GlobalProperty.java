package com.jalvetix.realestate.property;

/**
 * The property record that the Add, Edit and View pages share.
 */
public class GlobalProperty {
	private static GlobalProperty instance;
	public PropertyAdd product = new PropertyAdd();

	public static synchronized GlobalProperty getInstance() {
		if (instance == null) {
			instance = new GlobalProperty();
		}
		return instance;
	}
}
