package com.Lanravo.AlhjoriAlekhtyar;

/** The app's starter service module; here only the type that the modules' fields name. */
public class starter {
}
