package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta clase es la que define la forma en que se lee el archivo, esto define la forma de leer
 * un archivo
 */
public enum FormaLectura {
    /**
     * The numeric value and the description can both be reassigned through the setters, which
     * affects every reader of the constant.
     */
    POSICIONAL(1,"Lectura por posiciones"),
    COLUMNA(2,"Lectura por columnas"),
    SEGMENTO(3,"Lectura por segmento");

    private int formaLectura;
    private String descripcionLectura;

    FormaLectura(int valor, String descripcionLectura) {
        this.formaLectura = valor;
        this.descripcionLectura = descripcionLectura;
    }

    public int getFormaLectura() {
        return formaLectura;
    }

    /**
     * Changing this at runtime alters the value for all code that uses the constant.
     */
    public void setFormaLectura(int formaLectura) {
        this.formaLectura = formaLectura;
    }

    public String getDescripcionLectura() {
        return descripcionLectura;
    }

    public void setDescripcionLectura(String descripcionLectura) {
        this.descripcionLectura = descripcionLectura;
    }
}
