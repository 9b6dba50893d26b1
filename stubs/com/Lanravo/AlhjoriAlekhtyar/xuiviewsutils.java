// Stand-in for the B4X library module xuiviewsutils, which B4A compiles into the app; only its type is used.
package com.Lanravo.AlhjoriAlekhtyar;

public class xuiviewsutils {
}
