/*
 * Lint-only marker limiting annotated Ints to labelType or faqType.
 */
package com.welrolix.nanoclient.model

import androidx.annotation.IntDef

@IntDef(labelType, faqType)
@Retention(AnnotationRetention.SOURCE)
internal annotation class ResponseType
