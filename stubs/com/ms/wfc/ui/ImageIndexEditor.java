/*
 * Stand-in for the WFC class com.ms.wfc.ui.ImageIndexEditor: the designer's editor for an image
 * index; ClassInfo only names it.
 */
package com.ms.wfc.ui;

public class ImageIndexEditor {
}
