package com.jalvetix.imageadpter;

/**
 * Type of the image cache field of the property add and edit screens.
 */
public class FileCache {
}
