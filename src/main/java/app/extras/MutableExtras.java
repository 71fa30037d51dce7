package app.extras;

/**
 * 可变 [Extras] 实现。
 */
public final class MutableExtras extends Extras {

    /**
     * 创建含初始数据的可变 extras。
     *
     * @param initialExtras 初始化要填充到此对象的初始 extras 数据。
     */
    public MutableExtras(Extras initialExtras) {
        super();
        // initialExtras must be non-null. All its entries are added to this object's map.
        map.putAll(initialExtras.map);
    }
}
