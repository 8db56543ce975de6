/*
 * Stand-in for engine.impl.PicassoEngine of Matisse (com.zhihu.matisse), which no registry here serves: names
 * Picasso as the thumbnail loader, which the picker of this stubs folder always uses.
 */
package com.zhihu.matisse.engine.impl;

/**
 * Empty here, while Matisse's class implements ImageEngine with Picasso.
 */
public class PicassoEngine {
}
