/*
 * Android activity that takes all its behavior from Capacitor's BridgeActivity, adding nothing.
 */
package ru.n63.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
