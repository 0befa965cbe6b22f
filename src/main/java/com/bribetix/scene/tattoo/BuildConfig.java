package com.bribetix.scene.tattoo;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
