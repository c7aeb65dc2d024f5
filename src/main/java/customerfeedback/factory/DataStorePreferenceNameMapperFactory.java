/*
 * Dagger factory for DataStorePreferenceNameMapper that holds no state: a single shared factory
 * comes from getInstance, and both get and the static createMapper return a new mapper on every
 * call.
 */
package customerfeedback.factory;

import com.fenretia.wallet.customerfeedback.internal.data.mapper.DataStorePreferenceNameMapper;
import dagger.internal.Factory;

/**
 * Factory that provides a new {@link DataStorePreferenceNameMapper} on each call.
 */
public final class DataStorePreferenceNameMapperFactory implements Factory<DataStorePreferenceNameMapper> {

    /**
     * The holder class loads on the first getInstance call, so the single factory is created
     * lazily and without locking.
     */
    private static final class InstanceHolder {
        static final DataStorePreferenceNameMapperFactory INSTANCE = new DataStorePreferenceNameMapperFactory();
    }

    public static DataStorePreferenceNameMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DataStorePreferenceNameMapper createMapper() {
        return new DataStorePreferenceNameMapper();
    }

    @Override
    public DataStorePreferenceNameMapper get() {
        return createMapper();
    }
}
