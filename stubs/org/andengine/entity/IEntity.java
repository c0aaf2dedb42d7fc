// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.entity;

/** Stand-in: what the entity modifiers set on the entity that they run on. */
public interface IEntity {
	void setX(float pX);
	void setScale(float pScale);
	void setRotation(float pRotation);
}
