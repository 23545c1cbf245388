package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Enumerador que define la seccion de una fecha que corresponde a un patron
 */
public enum TipoDatoFecha {
    ANIO,
    MES,
    DIA,
    HORA,
    MINUTO_SEGUNDO,
    AM_PM,
    /**
     * UNKNOW is kept as spelled: a pattern part that fits none of the sections above.
     */
    UNKNOW
}
