package mx.vw.swf.archivo.lectura.tipos;

/**
 * Integer type for Telcel files; it converts exactly as {@link EnteroDefault} does.
 */
public class EnteroTelcel extends EnteroDefault{
}
