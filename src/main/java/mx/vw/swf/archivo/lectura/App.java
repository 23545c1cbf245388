/*
 * Entry point that only prints a fixed greeting to standard output.
 */
package mx.vw.swf.archivo.lectura;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
