package com.ixberel.framework;

/**
 * An image made by Graphics.newImage, to be drawn by Graphics.drawImage.
 */
public interface Image {
}
