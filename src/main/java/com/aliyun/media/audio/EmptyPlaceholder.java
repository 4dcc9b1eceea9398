/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.aliyun.media.audio;

class EmptyPlaceholder {
}
