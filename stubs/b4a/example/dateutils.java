// Stand-in for the B4X DateUtils library module; only its type is used.
package b4a.example;

public class dateutils {
}
