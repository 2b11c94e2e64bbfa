package cn.ixvovel.bop.core.transaction;

public class BOPGasServiceImpl {
    public static cn.ixvovel.protocol.adapter.Chain.Operation send(cn.ixvovel.bop.model.request.operation.GasSendOperation o, String s) { throw new UnsupportedOperationException(); }
}
