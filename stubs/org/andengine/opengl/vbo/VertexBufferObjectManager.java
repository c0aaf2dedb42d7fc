// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.opengl.vbo;

/** Stand-in: sprites are handed it; with no renderer it holds nothing. */
public class VertexBufferObjectManager {
}
