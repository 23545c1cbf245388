package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta clase es la que define los tipos de archivos que se pueden crear
 */
public enum TipoArchivo {
    /**
     * The numbering starts at 0 here, unlike the other enums, which start at 1.
     */
    PDF(0),
    XLSX(1),
    HTML(2),
    CSV(3),
    XML(4),
    TXT(5);

    private int numeroArchivo;

    TipoArchivo(int valor) {
        numeroArchivo = valor;
    }

    public int getNumeroArchivo() {
        return numeroArchivo;
    }

    public void setNumeroArchivo(int numeroArchivo) {
        this.numeroArchivo = numeroArchivo;
    }
}
