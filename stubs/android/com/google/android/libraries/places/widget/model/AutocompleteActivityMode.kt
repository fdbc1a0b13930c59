// Stand-in for Google Places SDK's AutocompleteActivityMode; called members only.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN }
