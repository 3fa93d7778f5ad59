/*
 * Source-only annotation listing three int content types: screen, screen with audio and picture.
 */
package com.valvirex.sdk.otf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ContentType {
    int CONTENT_TYPE_SCREEN = 0;

    int CONTENT_TYPE_SCREEN_WITH_AUDIO = 1;

    int CONTENT_TYPE_PICTURE = 2;
}
