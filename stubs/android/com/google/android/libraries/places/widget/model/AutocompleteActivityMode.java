package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK's AutocompleteActivityMode (the one mode the code asks for). */
public enum AutocompleteActivityMode { FULLSCREEN }
