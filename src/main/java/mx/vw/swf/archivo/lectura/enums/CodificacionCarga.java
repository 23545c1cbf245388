package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta clase es la que se usa para la decodificacion del archivo de entrada
 */
public enum CodificacionCarga {
    /**
     * The codificacion strings are Java charset names, and ANSI maps to the Windows charset
     * "Cp1252".
     */
    UTF8(1,"UTF-8"),
    ISO_8859_1(2,"ISO-8859-1"),
    UTF16(3,"UTF-16"),
    ANSI(4,"Cp1252");

    private final int id;
    private final String codificacion;

    CodificacionCarga(int id, String codificacion) {
        this.id = id;
        this.codificacion = codificacion;
    }

    public int getId() {
        return id;
    }

    public String getCodificacion() {
        return codificacion;
    }
}
