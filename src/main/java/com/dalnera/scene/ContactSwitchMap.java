package com.dalnera.scene;

/**
 * Switch map of GameScene.checkContact: entry result - 1 is the case (1 no contact, 2 and 3 contact).
 */
final class ContactSwitchMap {
	static final int[] contactCases = { 1, 2, 3 };
}
