package com.dorverel.app;

/** Design numbers shared through DEF; DEF declares all of its own. */
public interface INumberDesign {
}
