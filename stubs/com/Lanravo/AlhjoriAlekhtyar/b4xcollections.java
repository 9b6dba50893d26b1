// Stand-in for the B4X library module b4xcollections, which B4A compiles into the app; only its type is used.
package com.Lanravo.AlhjoriAlekhtyar;

public class b4xcollections {
}
