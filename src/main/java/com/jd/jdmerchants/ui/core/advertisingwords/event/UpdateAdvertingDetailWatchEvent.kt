/*
 * Carries the submitted advertising text, empty by default when nothing was edited.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.event

class UpdateAdvertingDetailWatchEvent (val newWords: String = "")
