/*
 * Defines four protocol buffer message types: a query request keyed by two strings, a response
 * carrying a shared base header and a list of models, a model record of strings plus one nested
 * measurement block, and that block of twenty-five floats. The static initializer builds the file
 * descriptor once from serialized descriptor data plus Common's descriptor. It then takes each
 * message's descriptor by position and pairs it with a field accessor table used for reflection.
 * Messages are immutable and come either from a PARSER, which reads wire tags in a loop, or from a
 * Builder, whose buildPartial copies its fields into a new instance. String fields are kept as
 * String or ByteString and converted lazily in place, and serialized sizes and hash codes are
 * cached after their first computation.
 */
package wellalia;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import wellalia.Common.BaseResponse;
import wellalia.Common.BaseResponseOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the descriptor state and the nested message, builder and view types; nested types
 * read its static fields, so touching any of them first runs the static initializer below.
 */
public final class UserModels {
    /**
     * Private so the class is used only through its static members and nested types.
     */
    private UserModels() {
    }

    /**
     * The body is empty, so registering this file adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Widens to the lite overload so both registry kinds take the same path and end with the same
     * result.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor for QueryModelsRequest, taken in the static block from position 0 of the file's
     * message types.
     */
    private static final Descriptors.Descriptor internal_static_wellalia_QueryModelsRequest_descriptor;
    /**
     * Reflection table that maps QueryModelsRequest's fields to its accessor methods; built in the
     * static block and bound to classes lazily on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_wellalia_QueryModelsRequest_fieldAccessorTable;
    /**
     * Descriptor for QueryModlesResponse, taken from position 1 of the file's message types.
     */
    private static final Descriptors.Descriptor internal_static_wellalia_QueryModlesResponse_descriptor;
    /**
     * Reflection table for QueryModlesResponse's two fields, base and data.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_wellalia_QueryModlesResponse_fieldAccessorTable;

    /**
     * Descriptor for Model, taken from position 2 of the file's message types.
     */
    private static final Descriptors.Descriptor internal_static_wellalia_Model_descriptor;
    /**
     * Reflection table for Model's seven fields.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_wellalia_Model_fieldAccessorTable;
    /**
     * Descriptor for ModelData, taken from position 3 of the file's message types.
     */
    private static final Descriptors.Descriptor internal_static_wellalia_ModelData_descriptor;
    /**
     * Reflection table for ModelData's twenty-five float fields.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_wellalia_ModelData_fieldAccessorTable;

    /**
     * Not final because it is assigned inside the assigner callback rather than directly by the
     * initializer; it stays null until that callback runs during the static block.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Returns the built file descriptor; nested getDescriptor methods and the static block's
     * get(n) calls all go through it, so it must be set before they run.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor held as a Java string in which each char carries one byte;
        // the pieces are concatenated into one element. The order of message types and fields
        // inside it fixes the positions used by getMessageTypes().get(n) and the order the
        // accessor name arrays must follow.
        String[] descriptorData = {
                "\n\021user_models.proto\022\007protogo\032\014common.proto" +
                        "\">\n" +

                        "\022QueryModelsRequest\022\022\n" +
                        "\n" +
                        "account_id\030\001 \001(\t\022\024\n" +
                        "\fuser_modelid\030\002 \001(\t" +
                        "\"X\n" +
                        "\023QueryModlesResponse\022#\n" +

                        "\004base\030\001 \001(\0132\025." +
                        "protogo.BaseResponse\022\034\n" +
                        "\004data\030\002 \003(\0132\016.protogo.Model\"\252\001\n" +
                        "\005Model\022\024\n" +
                        "\fuser_modelid\030\001 \001(\t\022\023\n" +
                        "\013model_path1\030\002 \001(\t\022\032\n" +
                        "\022measurement_static\030\003 \001(\t\022\016\n" +
                        "\006c_time\030\004 \001(\t" +
                        "\022&\n" +

                        "\nmodel_data\030\005 \001(\0132\022.protogo.ModelData\022\020\n" +
                        "\breserve1\030\006 \001(\t\022\020\n" +
                        "\bmap_path\030\007 \001(\t\"\365\004\n" +
                        "\tModelData\022\032\n" +
                        "\022left_eyebrow_hight\030\001 \001(\002\022\032\n" +
                        "\022left_eyebrow_width\030\002 \001(\002\022\033\n" +
                        "\023right_eyebrow_hight\030\003 \001(\002\022\033\n" +
                        "\023right_eyebrow_width\030\004 \001(\002\022\030\n" +
                        "\020eye_outer_corner\030\005 \001(\002\022\030\n" +
                        "\020eye_inner_corner\030\006 \001(\002\022\026\n" +
                        "\016left_eye_hight\030\007 \001(\002\022\026\n" +
                        "\016left_eye_width\030\010 \001(\002\022\027\n" +
                        "\017right_eye_hight\030\t \001(\002\022\027\n" +
                        "\017right_eye_width\030\n" +
                        " \001(\002\022\032\n" +
                        "\022eye_wheel_distance\030\013 \001(\002\022#\n" +
                        "\033nose_bridge_vertical_height\030\f \001(\002\022%\n" +
                        "\035nose_bridge_horizontal_height\030\r \001(\002\022\031\n" +
                        "\021nose_bridge_angle\030\016 \001(\002\022\027\n" +
                        "\017nose_cusp_angle\030\017 \001(\002\022\022\n" +
                        "\nlip_height\030\020 \001(\002\022\021\n" +
                        "\tlip_width\030\021 \001(\002\022\020\n" +
                        "\btop_area\030\022 \001(\002\022\023\n" +
                        "\013middle_area\030\023 \001(\002\022\023\n" +
                        "\013bottom_area\030\024 \001(\002\022\021\n" +
                        "\tone_range\030\025 \001(\002\022\021\n" +
                        "\ttwo_range\030\026 \001(\002\022\023\n" +
                        "\013three_range\030\027 \001(\002\022\022\n" +
                        "\nfour_range\030\030 \001(\002\022\022\n" +
                        "\nfive_range\030\031 \001(\002b\006proto3"
        };
        // Callback the descriptor builder invokes with the finished root; it only records the root
        // in the static field.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // Stores the root so getDescriptor and the get(n) lookups below can reach it.
                descriptor = root;
                // Returning null tells the builder that no extension registry needs to be applied
                // afterwards.
                return null;
            }
        };
        // Builds and cross-checks the file descriptor. Common's descriptor must be listed as a
        // dependency, or the wellalia.BaseResponse reference in QueryModlesResponse cannot be
        // resolved.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[]{
                        Common.getDescriptor(),
                }, assigner);


        // Position 0 must be the first message type in the descriptor data; reordering messages
        // there without changing these indices would give a class the wrong descriptor.
        internal_static_wellalia_QueryModelsRequest_descriptor = getDescriptor().getMessageTypes().get(0);


        // Each name is the camel-case stem the accessor table uses to find getX, setX and hasX
        // methods by reflection; the names must follow the field order of the descriptor.
        internal_static_wellalia_QueryModelsRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_wellalia_QueryModelsRequest_descriptor,
                new String[]{"AccountId", "UserModelid",});


        // Position 1 in the descriptor data gives the response message.
        internal_static_wellalia_QueryModlesResponse_descriptor = getDescriptor().getMessageTypes().get(1);


        // Base is a singular message and Data a repeated one, so reflection reaches hasBase for
        // the first and getDataList, getDataCount and getData for the second.
        internal_static_wellalia_QueryModlesResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_wellalia_QueryModlesResponse_descriptor,
                new String[]{"Base", "Data",});


        // Position 2 gives the Model message.
        internal_static_wellalia_Model_descriptor = getDescriptor().getMessageTypes().get(2);


        // Seven names for Model's seven fields, in descriptor order; ModelData here is the nested
        // message field.
        internal_static_wellalia_Model_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_wellalia_Model_descriptor,
                new String[]{"UserModelid", "ModelPath1", "MeasurementStatic", "CTime", "ModelData", "Reserve1", "MapPath",});


        // Position 3 gives the ModelData message.
        internal_static_wellalia_ModelData_descriptor = getDescriptor().getMessageTypes().get(3);


        // Twenty-five names, one per float field in descriptor order, each matching a getter and
        // setter defined further down.
        internal_static_wellalia_ModelData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_wellalia_ModelData_descriptor,
                new String[]{"LeftEyebrowHight", "LeftEyebrowWidth", "RightEyebrowHight", "RightEyebrowWidth", "EyeOuterCorner", "EyeInnerCorner", "LeftEyeHight", "LeftEyeWidth", "RightEyeHight", "RightEyeWidth", "EyeWheelDistance", "NoseBridgeVerticalHeight", "NoseBridgeHorizontalHeight", "NoseBridgeAngle", "NoseCuspAngle", "LipHeight", "LipWidth", "TopArea", "MiddleArea", "BottomArea", "OneRange", "TwoRange", "ThreeRange", "FourRange", "FiveRange",});


        // The returned value is discarded; the call only touches Common so its class
        // initialization has run once this block finishes.
        Common.getDescriptor();
    }


    /**
     * Immutable request message with two string fields, account id (field 1) and user model id
     * (field 2); proto3 rules apply, so an empty string means unset and is not written.
     */
    public static final class QueryModelsRequest extends GeneratedMessageV3 implements QueryModelsRequestOrBuilder {
        private static final long serialVersionUID = 0L;


        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields and the field
         * values are copied in afterwards.
         */
        private QueryModelsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts both strings as empty so the default instance and every parse begin from proto3
         * defaults.
         */
        private QueryModelsRequest() {
            accountId_ = "";
            userModelid_ = "";
        }


        /**
         * Returns fields read during parsing whose tags no case matched; writeTo emits them again,
         * so they survive a parse and re-serialize round trip.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor reached only through PARSER; it reads tags until end of input or a
         * group end and fills fields in place.
         */
        private QueryModelsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs the default constructor first so any field absent from the input keeps its
            // empty-string default.
            this();
            // A null registry fails here, before any bytes are read.
            Objects.requireNonNull(extensionRegistry);
            // Collects unmatched fields; it is built into unknownFields in the finally block
            // whether or not parsing succeeds.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Loops one field per pass; a field that appears twice simply overwrites the
                // earlier value, so the last occurrence wins.
                while (!done) {
                    // readTag returns 0 at end of input, which the first case turns into loop
                    // exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field number 1 shifted left three bits with wire type 2
                        // (length-delimited): 1 << 3 | 2 = 10.
                        case 10:
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so a parsed account id is stored already decoded as a String.
                            String s2 = input.readStringRequireUtf8();
                            this.accountId_ = s2;
                            break;


                        // Tag 18 is field 2 with wire type 2: 2 << 3 | 2 = 18.
                        case 18:
                            String s1 = input.readStringRequireUtf8();
                            this.userModelid_ = s1;
                            break;
                        // Any other tag, including a known field number with an unexpected wire
                        // type, goes to the unknown-field set.
                        default:
                            // parseUnknownFieldProto3 stores or skips the field and returns false
                            // when the tag ends a group, which ends the loop.
                            if (!super.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled instance to the exception so Builder.mergeFrom can
                // still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps lower-level read errors in the protocol exception type, again carrying the
                // partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message has a usable
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }


        }

        /**
         * Static descriptor lookup; valid only after UserModels' static block, which any access to
         * this class triggers first.
         */
        public static final Descriptors.Descriptor getDescriptor() {

            return UserModels.internal_static_wellalia_QueryModelsRequest_descriptor;
        }


        /**
         * ensureFieldAccessorsInitialized binds the name table to this class and its Builder the
         * first time reflection needs it.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

            return UserModels.internal_static_wellalia_QueryModelsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(QueryModelsRequest.class, Builder.class);
        }


        /**
         * The field may hold a String or a ByteString; a ByteString is decoded as UTF-8 once and
         * the String cached back, so later calls skip decoding.
         */
        public String getAccountId() {
            Object ref = this.accountId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Reached only when the field currently holds bytes, for example after
            // getAccountIdBytes has replaced the String.
            ByteString bs = (ByteString) ref;
            String s2 = bs.toStringUtf8();
            this.accountId_ = s2;
            return s2;
        }


        /**
         * Mirror of getAccountId: a String is encoded to UTF-8 once and the ByteString cached,
         * which writeTo and getSerializedSize rely on to test emptiness cheaply.
         */
        public ByteString getAccountIdBytes() {
            Object ref = this.accountId_;
            if (ref instanceof String) {
                // copyFromUtf8 makes a new ByteString each time it runs, which is why the result
                // replaces the String in the field.
                ByteString b2 = ByteString.copyFromUtf8((String) ref);
                this.accountId_ = b2;
                return b2;
            }
            return (ByteString) ref;
        }

        /**
         * Wire field number for the account id; also mixed into hashCode.
         */
        public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
        /**
         * Volatile so a reference swapped between String and ByteString by one thread is seen
         * whole by others; both forms carry the same text, so a race costs only a repeated
         * conversion.
         */
        private volatile Object accountId_;

        /**
         * Same lazy String/ByteString scheme as getAccountId, applied to the user model id.
         */
        public String getUserModelid() {
            Object ref = this.userModelid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s1 = bs.toStringUtf8();
            this.userModelid_ = s1;
            return s1;
        }


        /**
         * Encodes and caches the user model id as UTF-8 bytes on first call.
         */
        public ByteString getUserModelidBytes() {
            Object ref = this.userModelid_;
            if (ref instanceof String) {
                ByteString b1 = ByteString.copyFromUtf8((String) ref);
                this.userModelid_ = b1;
                return b1;
            }
            return (ByteString) ref;
        }

        /**
         * Wire field number for the user model id; also mixed into hashCode.
         */
        public static final int USER_MODELID_FIELD_NUMBER = 2;
        private volatile Object userModelid_;

        /**
         * Cached result of isInitialized: -1 not yet computed, 1 initialized, 0 not initialized.
         */
        private byte memoizedIsInitialized = -1;


        /**
         * The message has no required fields, so the first call records 1 and every call returns
         * true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Cached so the shortcut above answers later calls.
            this.memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Writes non-empty fields in field-number order, then unknown fields; an empty string
         * writes nothing, matching proto3 default omission.
         */
        public void writeTo(CodedOutputStream output) throws IOException {

            // The byte-form getter also converts the field to a ByteString, so writeString can
            // copy bytes without encoding again.
            if (!getAccountIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.accountId_);
            }
            if (!getUserModelidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.userModelid_);
            }
            // Unknown fields go last, so bytes this class did not recognize are passed on
            // unchanged.
            this.unknownFields.writeTo(output);
        }


        /**
         * Returns the encoded length, computed once and cached in memoizedSize; the check below
         * treats -1 as not yet computed.
         */
        public int getSerializedSize() {

            int size = this.memoizedSize;
            // Safe to reuse because the message is immutable once built.
            if (size != -1) {
                return size;
            }


            // Example: accountId "ab" and userModelid empty give 1 tag byte + 1 length byte + 2
            // data bytes = 4, plus unknown fields.
            size = 0;
            if (!getAccountIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.accountId_);
            }
            if (!getUserModelidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.userModelid_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        /**
         * Two requests are equal when both decoded strings match and their unknown fields match;
         * whether a field is held as String or bytes does not matter because the getters decode
         * first.
         */
        public boolean equals(Object obj) {

            if (obj == this) {
                return true;
            }
            // Other message types fall back to the superclass comparison.
            if (!(obj instanceof QueryModelsRequest)) {
                return super.equals(obj);
            }
            QueryModelsRequest other = (QueryModelsRequest) obj;


            boolean result = true;
            // Each step keeps result false once any comparison fails.
            result = (result && getAccountId().equals(other.getAccountId()));

            result = (result && getUserModelid().equals(other.getUserModelid()));

            // Unknown fields count toward equality, so two requests with the same known fields but
            // different unrecognized bytes are not equal.
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }


        /**
         * Mixes the descriptor, then each field number and value, then unknown fields, and caches
         * the result; equal messages produce the same hash because the same decoded values feed
         * it.
         */
        public int hashCode() {
            // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed
            // on every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            // Starting from the descriptor's hash keeps messages of different types with equal
            // field values from easily sharing a hash.
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + ACCOUNT_ID_FIELD_NUMBER;
            hash = 53 * hash + getAccountId().hashCode();
            hash = 37 * hash + USER_MODELID_FIELD_NUMBER;
            hash = 53 * hash + getUserModelid().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        /**
         * The parseFrom overloads all delegate to PARSER; the byte-based ones throw only
         * InvalidProtocolBufferException, and the stream ones below can also throw IOException.
         */
        public static QueryModelsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModelsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static QueryModelsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModelsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static QueryModelsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModelsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        /**
         * Reads the whole stream as one message; parseWithIOException unwraps an IOException that
         * parsing had wrapped.
         */
        public static QueryModelsRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static QueryModelsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow each other in one stream.
         */
        public static QueryModelsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static QueryModelsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        /**
         * Parses from an already open coded stream, reading until that stream reports end of
         * input.
         */
        public static QueryModelsRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static QueryModelsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        /**
         * Instance form of newBuilder, used by generic code that holds only a message reference.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts an empty builder; toBuilder on the default instance skips the merge because there
         * is nothing to copy.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype through mergeFrom, so only its non-empty strings and its unknown
         * fields are set on the new builder.
         */
        public static Builder newBuilder(QueryModelsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * For any other instance, a fresh builder merges this message's non-empty fields; the
         * message itself is not changed.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }


        /**
         * Creates a builder tied to a parent, so edits to a nested builder mark the parent changed
         * through onChanged.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of QueryModelsRequest; build and buildPartial copy its current
         * fields into a new immutable message.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements UserModels.QueryModelsRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {

                return UserModels.internal_static_wellalia_QueryModelsRequest_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

                return UserModels.internal_static_wellalia_QueryModelsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UserModels.QueryModelsRequest.class, Builder.class);
            }


            /**
             * Builder not attached to any parent; onChanged calls have no parent to notify.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }


            /**
             * Builder nested inside another builder; changes are reported to the parent.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only reads the flag; with no message-typed fields there are no field builders to
             * prepare.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = UserModels.QueryModelsRequest.alwaysUseFieldBuilders;
            }


            /**
             * Resets unknown fields through super.clear and both strings to empty, so building
             * right after gives a message equal to the default instance.
             */
            public Builder clear() {

                super.clear();
                this.accountId_ = "";

                this.userModelid_ = "";

                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {

                return UserModels.internal_static_wellalia_QueryModelsRequest_descriptor;
            }


            public UserModels.QueryModelsRequest getDefaultInstanceForType() {

                return UserModels.QueryModelsRequest.getDefaultInstance();
            }


            /**
             * Builds and then checks initialization; since isInitialized returns true for this
             * type, this throws only if that changes.
             */
            public UserModels.QueryModelsRequest build() {

                UserModels.QueryModelsRequest result = buildPartial();
                // newUninitializedMessageException names the missing required fields; here there
                // are none to report.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            /**
             * Copies field references into a new message; String and ByteString are immutable, so
             * sharing them with the builder is harmless.
             */
            public UserModels.QueryModelsRequest buildPartial() {

                UserModels.QueryModelsRequest result = new UserModels.QueryModelsRequest(this);
                // Copied in whichever form the builder holds, String or ByteString; the message
                // getters handle both.
                result.accountId_ = this.accountId_;
                result.userModelid_ = this.userModelid_;
                // Notifies the base builder that a message was produced from its state.
                onBuilt();
                return result;
            }


            public Builder clone() {

                return super.clone();
            }


            /**
             * The setField, clearField, clearOneof, setRepeatedField and addRepeatedField
             * overrides below only narrow the return type to this Builder and defer to the
             * reflective base methods.
             */
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {

                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {

                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {

                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {

                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {

                return super.addRepeatedField(field, value);
            }


            /**
             * Typed merges take the fast path below; any other Message goes through the reflective
             * merge in the superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UserModels.QueryModelsRequest) {
                    return mergeFrom((UserModels.QueryModelsRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges field by field, where a non-empty string in other replaces this builder's
             * value and an empty one leaves it alone; so merging can set fields but not clear
             * them.
             */
            public Builder mergeFrom(UserModels.QueryModelsRequest other) {
                // Identity check against the shared empty instance, which has nothing to merge.
                if (other == UserModels.QueryModelsRequest.getDefaultInstance()) {
                    return this;
                }

                // Example: this builder has accountId "a" and other has "" gives "a" kept; other
                // has "b" gives "b".
                if (!other.getAccountId().isEmpty()) {
                    this.accountId_ = other.accountId_;
                    onChanged();
                }

                if (!other.getUserModelid().isEmpty()) {
                    this.userModelid_ = other.userModelid_;
                    onChanged();
                }

                // Unknown fields from other are combined with this builder's own set rather than
                // replacing it.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            /**
             * Matches the message: with no required fields the builder is always ready to build.
             */
            public final boolean isInitialized() {

                return true;
            }


            /**
             * Parses a whole message from the stream and merges it into this builder.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                UserModels.QueryModelsRequest parsedMessage = null;

                try {
                    parsedMessage = UserModels.QueryModelsRequest.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {

                    // On a parse error, keeps the partial message attached to the exception so the
                    // finally block can merge what was read before rethrowing.
                    parsedMessage = (UserModels.QueryModelsRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {

                    // Merging in finally means fields read before a failure stay in the builder
                    // even though the exception propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Builder copy of the account id, held as String or ByteString like the message field;
             * starts empty.
             */
            private Object accountId_ = "";


            /**
             * Decodes a ByteString once and caches the String, like the message getter.
             */
            public String getAccountId() {

                Object ref = this.accountId_;
                if (!(ref instanceof String)) {


                    String s2 = ((ByteString) ref).toStringUtf8();
                    this.accountId_ = s2;

                    return s2;

                }


                return (String) ref;
            }


            /**
             * Encodes a String to UTF-8 once and caches the bytes, like the message getter.
             */
            public ByteString getAccountIdBytes() {

                Object ref = this.accountId_;
                if (ref instanceof String) {


                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.accountId_ = b;

                    return b;

                }


                return (ByteString) ref;
            }


            /**
             * Stores the String as given; the value is not trimmed or checked beyond null.
             */
            public Builder setAccountId(String value) {

                // A null value throws NullPointerException; proto3 strings have no null state, so
                // use clearAccountId to unset.
                Objects.requireNonNull(value);

                this.accountId_ = value;

                // Marks the builder dirty and informs a parent builder, if any.
                onChanged();


                return this;
            }


            /**
             * Resets to the default instance's value, which is the empty string, so the field is
             * again omitted on the wire.
             */
            public Builder clearAccountId() {

                this.accountId_ = UserModels.QueryModelsRequest.getDefaultInstance().getAccountId();

                onChanged();

                return this;
            }


            /**
             * Byte-level setter: the bytes must be valid UTF-8 so later decoding through
             * getAccountId yields the intended text.
             */
            public Builder setAccountIdBytes(ByteString value) {

                Objects.requireNonNull(value);
                // Invalid UTF-8 throws IllegalArgumentException here, at set time, rather than at
                // parse time on the receiving side.
                QueryModelsRequest.checkByteStringIsUtf8(value);

                this.accountId_ = value;

                onChanged();


                return this;
            }

            /**
             * Builder copy of the user model id, handled the same way as the account id field.
             */
            private Object userModelid_ = "";


            /**
             * Lazily decodes and caches the user model id, as for the account id.
             */
            public String getUserModelid() {

                Object ref = this.userModelid_;
                if (!(ref instanceof String)) {


                    String s1 = ((ByteString) ref).toStringUtf8();
                    this.userModelid_ = s1;

                    return s1;

                }


                return (String) ref;
            }


            public ByteString getUserModelidBytes() {

                Object ref = this.userModelid_;
                if (ref instanceof String) {


                    ByteString b1 = ByteString.copyFromUtf8((String) ref);
                    this.userModelid_ = b1;

                    return b1;

                }


                return (ByteString) ref;
            }


            /**
             * Rejects null with NullPointerException and marks the builder changed.
             */
            public Builder setUserModelid(String value) {

                Objects.requireNonNull(value);

                this.userModelid_ = value;

                onChanged();


                return this;
            }


            /**
             * Resets the user model id to the default instance's empty string.
             */
            public Builder clearUserModelid() {

                this.userModelid_ = UserModels.QueryModelsRequest.getDefaultInstance().getUserModelid();

                onChanged();

                return this;
            }


            /**
             * Requires non-null, valid UTF-8 bytes, the same rules as setAccountIdBytes.
             */
            public Builder setUserModelidBytes(ByteString value) {

                Objects.requireNonNull(value);
                QueryModelsRequest.checkByteStringIsUtf8(value);

                this.userModelid_ = value;

                onChanged();


                return this;
            }


            /**
             * Replaces the builder's unknown fields using the proto3 variant of the base method.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {

                return super.setUnknownFieldsProto3(unknownFields);
            }


            /**
             * Combines the given unknown fields with those already in the builder.
             */
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {

                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty message; mergeFrom and toBuilder compare against it by identity to skip
         * needless work.
         */
        private static final QueryModelsRequest DEFAULT_INSTANCE = new QueryModelsRequest();


        /**
         * Returns the same shared empty instance as the static getDefaultInstance.
         */
        public UserModels.QueryModelsRequest getDefaultInstanceForType() {

            return DEFAULT_INSTANCE;
        }

        public static QueryModelsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser instance; AbstractParser's parseFrom methods call parsePartialFrom and
         * then check isInitialized on the result.
         */
        private static final Parser<QueryModelsRequest> PARSER = new AbstractParser<QueryModelsRequest>() {

            public UserModels.QueryModelsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

                // Parsing happens entirely in the private stream constructor.
                return new UserModels.QueryModelsRequest(input, extensionRegistry);
            }
        };


        /**
         * Gives callers the shared parser without going through an instance.
         */
        public static Parser<QueryModelsRequest> parser() {
            return PARSER;
        }


        public Parser<QueryModelsRequest> getParserForType() {

            return PARSER;
        }
    }


    /**
     * Read-only view shared by the message and its Builder, so code can read either without
     * knowing which it holds.
     */
    public static interface QueryModelsRequestOrBuilder
            extends MessageOrBuilder {
        String getAccountId();


        ByteString getAccountIdBytes();


        String getUserModelid();


        ByteString getUserModelidBytes();
    }


    /**
     * Immutable response holding an optional BaseResponse (field 1) and an ordered list of Model
     * entries (field 2); base presence is tracked by null, list emptiness by size.
     */
    public static final class QueryModlesResponse extends GeneratedMessageV3 implements QueryModlesResponseOrBuilder {
        private static final long serialVersionUID = 0L;


        private QueryModlesResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts with the immutable empty list; parsing replaces it only if at least one field 2
         * entry appears.
         */
        private QueryModlesResponse() {
            this.data_ = Collections.emptyList();
        }


        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor: reads tags until end of input, merging repeated base occurrences
         * and appending every data entry.
         */
        private QueryModlesResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            // Bit 0x2 records that data_ has been replaced by a private ArrayList; without it, the
            // first add would hit the immutable empty list and throw.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Tag 10 is field 1, length-delimited: 1 << 3 | 2 = 10.
                            BaseResponse.Builder subBuilder = null;

                            // A base seen earlier in the same input is turned into a builder so
                            // the new occurrence can be merged over it.
                            if (this.base_ != null) {
                                subBuilder = this.base_.toBuilder();
                            }


                            // readMessage reads a length prefix and parses exactly that many bytes
                            // with BaseResponse's parser.
                            this.base_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                            // Example: a first base occurrence sets one field and a second sets
                            // another; the merge keeps both, following the protobuf rule that
                            // repeated singular messages merge.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.base_);
                                this.base_ = subBuilder.buildPartial();
                            }
                            break;
                        case 18:
                            // Tag 18 is field 2, length-delimited; the first entry swaps in a
                            // fresh ArrayList and sets the bit.
                            if ((mutable_bitField0_ & 0x2) != 2) {
                                this.data_ = new ArrayList<Model>();
                                mutable_bitField0_ |= 0x2;
                            }
                            // Each occurrence appends one Model, so list order follows input
                            // order.
                            this.data_.add(input.readMessage(UserModels.Model.parser(), extensionRegistry));
                            break;
                        default:
                            if (!super.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Freezes the list only if one was created; otherwise data_ is still the immutable
                // empty list.
                if ((mutable_bitField0_ & 0x2) == 2) {
                    this.data_ = Collections.unmodifiableList(this.data_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }


        }

        public static final Descriptors.Descriptor getDescriptor() {

            return UserModels.internal_static_wellalia_QueryModlesResponse_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

            return UserModels.internal_static_wellalia_QueryModlesResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(QueryModlesResponse.class, Builder.class);
        }


        /**
         * Presence is a null test on base_, so an empty base that was set still counts as present.
         */
        public boolean hasBase() {

            return (this.base_ != null);
        }

        public static final int BASE_FIELD_NUMBER = 1;
        private BaseResponse base_;


        /**
         * Returns the default BaseResponse when absent, so callers get a non-null value and must
         * use hasBase to tell the cases apart.
         */
        public BaseResponse getBase() {
            return (this.base_ == null) ? BaseResponse.getDefaultInstance() : this.base_;
        }


        public BaseResponseOrBuilder getBaseOrBuilder() {
            return getBase();
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private List<Model> data_;


        /**
         * Returns the internal list directly; it is unmodifiable after parsing or building, so
         * callers cannot change the message through it.
         */
        public List<Model> getDataList() {
            return this.data_;
        }


        public List<? extends ModelOrBuilder> getDataOrBuilderList() {
            return this.data_;
        }


        /**
         * Number of Model entries; 0 when field 2 never appeared.
         */
        public int getDataCount() {
            return this.data_.size();
        }


        /**
         * Index must be within 0 and getDataCount() - 1, or the list throws
         * IndexOutOfBoundsException.
         */
        public Model getData(int index) {
            return this.data_.get(index);
        }


        public ModelOrBuilder getDataOrBuilder(int index) {
            return this.data_.get(index);
        }

        /**
         * Presence bits for the message; buildPartial sets this to 0.
         */
        private int bitField0_;

        private byte memoizedIsInitialized = -1;


        /**
         * Reports true once computed: neither BaseResponse nor Model is checked here, and no field
         * of this message is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Writes base only if present, then each Model as its own field 2 entry in list order,
         * then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {

            // A present but empty base is still written, as a zero-length message, which keeps its
            // presence across a round trip.
            if (this.base_ != null) {
                output.writeMessage(1, getBase());
            }
            // An empty list writes nothing for field 2.
            for (int i = 0; i < this.data_.size(); i++) {
                output.writeMessage(2, this.data_.get(i));
            }

            this.unknownFields.writeTo(output);
        }


        /**
         * Encoded length, computed once and cached, like the request's size method.
         */
        public int getSerializedSize() {

            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }


            size = 0;
            if (this.base_ != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputStream.computeMessageSize(1, getBase());
            }
            // Each entry pays its own tag and length prefix, so the total grows with every
            // element, not just with content.
            for (int i = 0; i < this.data_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.data_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        /**
         * Equal when base presence, base value, list contents in order, and unknown fields all
         * match.
         */
        public boolean equals(Object obj) {

            if (obj == this) {
                return true;
            }
            if (!(obj instanceof QueryModlesResponse)) {
                return super.equals(obj);
            }
            QueryModlesResponse other = (QueryModlesResponse) obj;


            boolean result = true;
            // Comparing presence first makes an absent base differ from a present empty one,
            // although both read back as the default instance.
            result = (result && hasBase() == other.hasBase());
            if (hasBase()) {
                result = (result && getBase().equals(other.getBase()));
            }
            // List equality is ordered: the same models in a different order are not equal.
            result = (result && getDataList().equals(other.getDataList()));
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }


        /**
         * Mixes base and data into the hash only when present or non-empty, matching which parts
         * equals compares.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            // Absent base contributes nothing, so it hashes differently from a present empty base.
            if (hasBase()) {
                hash = 37 * hash + BASE_FIELD_NUMBER;
                hash = 53 * hash + getBase().hashCode();
            }
            // An empty list adds nothing, so an empty response hashes from the descriptor and
            // unknown fields alone.
            if (getDataCount() > 0) {
                hash = 37 * hash + DATA_FIELD_NUMBER;
                hash = 53 * hash + getDataList().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        /**
         * The parseFrom and parseDelimitedFrom overloads below mirror the request's and all go
         * through this type's PARSER.
         */
        public static QueryModlesResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModlesResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static QueryModlesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModlesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static QueryModlesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static QueryModlesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static QueryModlesResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static QueryModlesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        /**
         * Length-prefixed read, for streams carrying several responses back to back.
         */
        public static QueryModlesResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static QueryModlesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static QueryModlesResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static QueryModlesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a new builder: base is merged only if present and the list is
         * adopted or appended.
         */
        public static Builder newBuilder(QueryModlesResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * A non-default instance is copied into a fresh builder by mergeFrom; this message is not
         * changed.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of QueryModlesResponse; base and data each live either as plain
         * values or inside a field builder, never both at once.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements UserModels.QueryModlesResponseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {

                return UserModels.internal_static_wellalia_QueryModlesResponse_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

                return UserModels.internal_static_wellalia_QueryModlesResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UserModels.QueryModlesResponse.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, the repeated field builder is created up front
             * instead of on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (UserModels.QueryModlesResponse.alwaysUseFieldBuilders) {
                    getDataFieldBuilder();
                }
            }


            /**
             * Resets base and the list; an existing repeated field builder is emptied in place
             * rather than discarded.
             */
            public Builder clear() {

                super.clear();

                // Both branches null base_; the second also drops the field builder so the plain
                // value path is used again.
                if (this.baseBuilder_ == null) {
                    this.base_ = null;
                } else {
                    this.base_ = null;
                    this.baseBuilder_ = null;
                }


                // Without a repeated field builder, the list returns to the immutable empty list
                // and the ownership bit is cleared.
                if (this.dataBuilder_ == null) {
                    this.data_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                } else {

                    // Clearing the repeated builder keeps it attached, so later list calls still
                    // go through it.
                    this.dataBuilder_.clear();
                }


                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {

                return UserModels.internal_static_wellalia_QueryModlesResponse_descriptor;
            }


            public UserModels.QueryModlesResponse getDefaultInstanceForType() {

                return UserModels.QueryModlesResponse.getDefaultInstance();
            }


            /**
             * Builds and then checks initialization, which for this type returns true.
             */
            public UserModels.QueryModlesResponse build() {

                UserModels.QueryModlesResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            /**
             * Copies base and the list into a new message and marks this builder's list as shared.
             */
            public UserModels.QueryModlesResponse buildPartial() {

                UserModels.QueryModlesResponse result = new UserModels.QueryModlesResponse(this);


                // Plain path copies the reference; builder path builds a BaseResponse from the
                // nested builder's current state.
                if (this.baseBuilder_ == null) {
                    result.base_ = this.base_;
                } else {
                    result.base_ = this.baseBuilder_.build();
                }


                // Without a repeated builder, a privately owned list is frozen and the bit cleared
                // so message and builder can share it.
                if (this.dataBuilder_ == null) {
                    // Example: after two addData calls the bit is set; building freezes the
                    // two-element list, and the next addData copies it before appending, so the
                    // built message keeps two entries.
                    if ((this.bitField0_ & 0x2) == 2) {
                        this.data_ = Collections.unmodifiableList(this.data_);
                        this.bitField0_ &= 0xFFFFFFFD;
                    }
                    result.data_ = this.data_;
                } else {

                    // The repeated field builder produces its own immutable list for the message.
                    result.data_ = this.dataBuilder_.build();
                }
                // Clears the message's presence bits; the message tracks base by null and data by
                // list size.
                result.bitField0_ = 0;

                onBuilt();
                return result;
            }


            public Builder clone() {

                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {

                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {

                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {

                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {

                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {

                return super.addRepeatedField(field, value);
            }


            /**
             * Typed responses take the fast path; other messages use the reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UserModels.QueryModlesResponse) {
                    return mergeFrom((UserModels.QueryModlesResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges base field-wise and appends other's models after this builder's, then unknown
             * fields.
             */
            public Builder mergeFrom(UserModels.QueryModlesResponse other) {
                if (other == UserModels.QueryModlesResponse.getDefaultInstance()) {
                    return this;
                }

                // Only a present base is merged, so an absent one in other leaves this builder's
                // base untouched.
                if (other.hasBase()) {
                    mergeBase(other.getBase());
                }

                // Plain-list path: nothing happens for an empty source list.
                if (this.dataBuilder_ == null) {
                    if (!other.data_.isEmpty()) {
                        // When this list is empty, other's immutable list is adopted without
                        // copying and the bit cleared, so a later write copies it first.
                        if (this.data_.isEmpty()) {
                            this.data_ = other.data_;
                            this.bitField0_ &= 0xFFFFFFFD;
                        } else {

                            // Otherwise the list is made private if needed and other's entries
                            // appended in order.
                            ensureDataIsMutable();
                            this.data_.addAll(other.data_);
                        }

                        onChanged();
                    }

                } else if (!other.data_.isEmpty()) {
                    // If the repeated builder holds nothing, it is disposed and other's list
                    // adopted directly, avoiding per-element builders.
                    if (this.dataBuilder_.isEmpty()) {
                        this.dataBuilder_.dispose();
                        this.dataBuilder_ = null;

                        this.data_ = other.data_;
                        this.bitField0_ &= 0xFFFFFFFD;

                        // A repeated builder is recreated at once only when the flag demands it;
                        // otherwise the plain path is used from here on.
                        this.dataBuilder_ = UserModels.QueryModlesResponse.alwaysUseFieldBuilders ? getDataFieldBuilder() : null;

                    } else {
                        // A non-empty repeated builder appends other's models after its own.
                        this.dataBuilder_.addAllMessages(other.data_);
                    }

                }


                // Unknown fields are combined, not replaced.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {

                return true;
            }


            /**
             * Parses a response from the stream and merges it; on failure the partial result is
             * still merged before the exception is rethrown.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                UserModels.QueryModlesResponse parsedMessage = null;

                try {
                    parsedMessage = UserModels.QueryModlesResponse.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {

                    // The unfinished message carries whatever base and models were read before the
                    // error.
                    parsedMessage = (UserModels.QueryModlesResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {

                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Bit 0x2 means data_ is an ArrayList this builder owns and may change in place; when
             * clear, the list may be shared and must be copied before writing.
             */
            private int bitField0_;

            /**
             * Plain base value used while baseBuilder_ is null; once a field builder exists it
             * holds the value and this stays null.
             */
            private BaseResponse base_ = null;

            /**
             * Created on demand by getBaseFieldBuilder, after which all base access goes through
             * it.
             */
            private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> baseBuilder_;


            /**
             * Present if either a field builder exists or a plain value is set; creating the field
             * builder alone therefore counts as present.
             */
            public boolean hasBase() {
                return ((this.baseBuilder_ != null) || (this.base_ != null));
            }


            /**
             * Returns the default BaseResponse when absent, otherwise the plain value or the field
             * builder's current message.
             */
            public BaseResponse getBase() {
                if (this.baseBuilder_ == null) {
                    return (this.base_ == null) ? BaseResponse.getDefaultInstance() : this.base_;
                }


                return this.baseBuilder_.getMessage();
            }


            /**
             * Replaces base outright; on the plain path a null value throws NullPointerException.
             */
            public Builder setBase(BaseResponse value) {
                if (this.baseBuilder_ == null) {

                    Objects.requireNonNull(value);

                    this.base_ = value;


                    onChanged();
                } else {

                    this.baseBuilder_.setMessage(value);
                }


                return this;
            }


            /**
             * The given builder is built immediately, so later changes to it do not reach this
             * response builder.
             */
            public Builder setBase(BaseResponse.Builder builderForValue) {
                if (this.baseBuilder_ == null) {
                    this.base_ = builderForValue.build();


                    onChanged();
                } else {

                    this.baseBuilder_.setMessage(builderForValue.build());
                }


                return this;
            }


            /**
             * Merges into any existing base instead of replacing it; with no base yet, the
             * argument is stored as is.
             */
            public Builder mergeBase(BaseResponse value) {
                if (this.baseBuilder_ == null) {
                    if (this.base_ != null) {
                        // Field-wise merge through a BaseResponse builder: fields set in value
                        // overwrite, unset ones keep the existing contents.
                        this.base_ = BaseResponse.newBuilder(this.base_).mergeFrom(value).buildPartial();
                    } else {

                        this.base_ = value;
                    }

                    onChanged();
                } else {

                    this.baseBuilder_.mergeFrom(value);
                }


                return this;
            }


            /**
             * Removes base; the second branch also drops the field builder, so hasBase returns
             * false afterwards.
             */
            public Builder clearBase() {
                if (this.baseBuilder_ == null) {
                    this.base_ = null;


                    onChanged();
                } else {

                    this.base_ = null;
                    this.baseBuilder_ = null;
                }


                return this;
            }


            /**
             * Switches base to builder mode and returns the nested builder; edits to it show up in
             * this builder's later builds.
             */
            public BaseResponse.Builder getBaseBuilder() {

                onChanged();


                return getBaseFieldBuilder().getBuilder();
            }


            /**
             * Reads through the field builder when one exists, otherwise from the plain value or
             * the default instance.
             */
            public BaseResponseOrBuilder getBaseOrBuilder() {
                if (this.baseBuilder_ != null) {
                    return this.baseBuilder_.getMessageOrBuilder();
                }
                return (this.base_ == null) ? BaseResponse.getDefaultInstance() : this.base_;
            }


            /**
             * Creates the base field builder on first call, seeded with the current value or the
             * default instance.
             */
            private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> getBaseFieldBuilder() {
                if (this.baseBuilder_ == null) {


                    // isClean tells the field builder whether this builder has unreported changes,
                    // so it knows when to notify on the next edit.
                    this.baseBuilder_ = new SingleFieldBuilderV3<>(getBase(), getParentForChildren(), isClean());


                    // Nulls the plain value so the field builder is the only holder of base from
                    // here on.
                    this.base_ = null;
                }


                return this.baseBuilder_;
            }

            /**
             * Plain list of models, used while dataBuilder_ is null; starts as the shared
             * immutable empty list.
             */
            private List<UserModels.Model> data_ = Collections.emptyList();


            /**
             * Copy-on-write guard: if the bit shows the list may be shared, copies it into a new
             * ArrayList and marks it owned.
             */
            private void ensureDataIsMutable() {
                if ((this.bitField0_ & 0x2) != 2) {
                    // Example: after mergeFrom adopted another response's two-element list, the
                    // next addData copies those two here and appends a third, leaving the other
                    // response's list unchanged.
                    this.data_ = new ArrayList<Model>(this.data_);

                    this.bitField0_ |= 0x2;
                }
            }

            /**
             * Repeated field builder, created on demand; while it exists, data_ is null and all
             * list access goes through it.
             */
            private RepeatedFieldBuilderV3<UserModels.Model, UserModels.Model.Builder, UserModels.ModelOrBuilder> dataBuilder_;


            /**
             * Plain path wraps the list in an unmodifiable view so callers cannot bypass
             * ensureDataIsMutable.
             */
            public List<UserModels.Model> getDataList() {
                if (this.dataBuilder_ == null) {
                    return Collections.unmodifiableList(this.data_);
                }

                return this.dataBuilder_.getMessageList();
            }


            /**
             * Size from whichever holder is active, the plain list or the field builder.
             */
            public int getDataCount() {
                if (this.dataBuilder_ == null) {
                    return this.data_.size();
                }

                return this.dataBuilder_.getCount();
            }


            /**
             * Reads from the active holder; an index out of range throws from the underlying list.
             */
            public UserModels.Model getData(int index) {
                if (this.dataBuilder_ == null) {
                    return this.data_.get(index);
                }

                return this.dataBuilder_.getMessage(index);
            }


            /**
             * Replaces the entry at index; on the plain path null is rejected and the list copied
             * first if shared.
             */
            public Builder setData(int index, UserModels.Model value) {
                if (this.dataBuilder_ == null) {

                    Objects.requireNonNull(value);


                    ensureDataIsMutable();
                    this.data_.set(index, value);


                    onChanged();
                } else {
                    this.dataBuilder_.setMessage(index, value);
                }

                return this;
            }


            /**
             * Builds the given Model builder now and stores the result at index.
             */
            public Builder setData(int index, UserModels.Model.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    ensureDataIsMutable();
                    this.data_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.dataBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }


            /**
             * Appends a model after copying the list if it is shared; null is rejected on the
             * plain path.
             */
            public Builder addData(UserModels.Model value) {
                if (this.dataBuilder_ == null) {

                    Objects.requireNonNull(value);


                    ensureDataIsMutable();
                    this.data_.add(value);


                    onChanged();
                } else {

                    this.dataBuilder_.addMessage(value);
                }


                return this;
            }


            /**
             * Inserts at index, shifting later entries up by one; index may equal the current size
             * to append.
             */
            public Builder addData(int index, UserModels.Model value) {
                if (this.dataBuilder_ == null) {

                    Objects.requireNonNull(value);


                    ensureDataIsMutable();
                    this.data_.add(index, value);


                    onChanged();
                } else {

                    this.dataBuilder_.addMessage(index, value);
                }

                return this;
            }


            /**
             * Builds the given Model builder now and appends the built message.
             */
            public Builder addData(UserModels.Model.Builder builderForValue) {
                if (this.dataBuilder_ == null) {

                    ensureDataIsMutable();
                    this.data_.add(builderForValue.build());


                    onChanged();
                } else {

                    this.dataBuilder_.addMessage(builderForValue.build());
                }


                return this;
            }


            public Builder addData(int index, UserModels.Model.Builder builderForValue) {
                if (this.dataBuilder_ == null) {

                    ensureDataIsMutable();
                    this.data_.add(index, builderForValue.build());


                    onChanged();
                } else {

                    this.dataBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }


            /**
             * Appends every element of values in iteration order, copying the list first if it is
             * shared.
             */
            public Builder addAllData(Iterable<? extends UserModels.Model> values) {
                if (this.dataBuilder_ == null) {
                    ensureDataIsMutable();
                    // AbstractMessageLite.Builder.addAll performs the append into the owned list.
                    AbstractMessageLite.Builder.addAll(values, this.data_);
                    onChanged();
                } else {

                    this.dataBuilder_.addAllMessages(values);
                }


                return this;
            }


            /**
             * Empties the list; with a repeated builder present, that builder is cleared and kept.
             */
            public Builder clearData() {
                if (this.dataBuilder_ == null) {
                    this.data_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;

                    onChanged();
                } else {

                    this.dataBuilder_.clear();
                }


                return this;
            }


            /**
             * Removes the entry at index, shifting later entries down by one.
             */
            public Builder removeData(int index) {
                if (this.dataBuilder_ == null) {
                    ensureDataIsMutable();
                    this.data_.remove(index);

                    onChanged();
                } else {
                    this.dataBuilder_.remove(index);
                }

                return this;
            }


            /**
             * Switches the list to builder mode and returns an editable builder for the entry at
             * index.
             */
            public UserModels.Model.Builder getDataBuilder(int index) {
                return getDataFieldBuilder().getBuilder(index);
            }


            /**
             * Reads the entry at index from the active holder without switching modes.
             */
            public UserModels.ModelOrBuilder getDataOrBuilder(int index) {
                if (this.dataBuilder_ == null) {
                    return this.data_.get(index);
                }
                return this.dataBuilder_.getMessageOrBuilder(index);
            }


            /**
             * Builder mode returns the field builder's live view; otherwise an unmodifiable view
             * of the plain list.
             */
            public List<? extends UserModels.ModelOrBuilder> getDataOrBuilderList() {
                if (this.dataBuilder_ != null) {
                    return this.dataBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.data_);
            }


            /**
             * Appends a default Model in builder mode and returns its builder, whose edits flow
             * into later builds.
             */
            public UserModels.Model.Builder addDataBuilder() {
                UserModels.Model.Builder builder = getDataFieldBuilder().addBuilder(UserModels.Model.getDefaultInstance());


                return builder;
            }


            /**
             * Inserts a default Model at index in builder mode and returns its builder.
             */
            public UserModels.Model.Builder addDataBuilder(int index) {
                UserModels.Model.Builder builder = getDataFieldBuilder().addBuilder(index, UserModels.Model.getDefaultInstance());


                return builder;
            }


            /**
             * Returns builders for all entries, switching the list to builder mode if needed.
             */
            public List<UserModels.Model.Builder> getDataBuilderList() {
                return getDataFieldBuilder().getBuilderList();
            }


            /**
             * Creates the repeated field builder on first call from the current list.
             */
            private RepeatedFieldBuilderV3<UserModels.Model, UserModels.Model.Builder, UserModels.ModelOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {


                    // Passes the ownership bit so the field builder knows whether it may change
                    // the list in place or must copy it first.
                    this.dataBuilder_ = new RepeatedFieldBuilderV3<>(this.data_, ((this.bitField0_ & 0x2) == 2), getParentForChildren(), isClean());


                    // Nulls the plain list so the field builder is the only holder of the models.
                    this.data_ = null;
                }


                return this.dataBuilder_;
            }


            /**
             * Replaces unknown fields using the proto3 variant of the base method.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {

                return super.setUnknownFieldsProto3(unknownFields);
            }


            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {

                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty response, compared by identity in mergeFrom and toBuilder.
         */
        private static final QueryModlesResponse DEFAULT_INSTANCE = new QueryModlesResponse();


        public UserModels.QueryModlesResponse getDefaultInstanceForType() {

            return DEFAULT_INSTANCE;
        }

        public static QueryModlesResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser; parsePartialFrom runs the stream constructor, and AbstractParser checks
         * initialization for full parses.
         */
        private static final Parser<QueryModlesResponse> PARSER = new AbstractParser<QueryModlesResponse>() {

            public UserModels.QueryModlesResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

                return new UserModels.QueryModlesResponse(input, extensionRegistry);
            }
        };


        public static Parser<QueryModlesResponse> parser() {
            return PARSER;
        }


        public Parser<QueryModlesResponse> getParserForType() {

            return PARSER;
        }
    }


    /**
     * Read-only view shared by QueryModlesResponse and its Builder.
     */
    public static interface QueryModlesResponseOrBuilder
            extends MessageOrBuilder {
        boolean hasBase();


        BaseResponse getBase();


        BaseResponseOrBuilder getBaseOrBuilder();


        List<UserModels.Model> getDataList();


        UserModels.Model getData(int index);


        int getDataCount();


        List<? extends UserModels.ModelOrBuilder> getDataOrBuilderList();


        UserModels.ModelOrBuilder getDataOrBuilder(int index);
    }


    /**
     * Immutable model record: six string fields (numbers 1 to 4, 6 and 7) and one optional
     * ModelData message (field 5); empty strings and an absent ModelData are not written.
     */
    public static final class Model extends GeneratedMessageV3 implements ModelOrBuilder {
        private static final long serialVersionUID = 0L;


        private Model(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets all six strings to empty; modelData_ is left null, meaning absent.
         */
        private Model() {
            this.userModelid_ = "";
            this.modelPath1_ = "";
            this.measurementStatic_ = "";
            this.cTime_ = "";

            this.reserve1_ = "";
            this.mapPath_ = "";
        }


        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor: reads tags until end of input or a group end, decoding strings as
         * UTF-8 and merging repeated ModelData occurrences.
         */
        private Model(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 10, 18, 26, 34, 50 and 58 are fields 1, 2, 3, 4, 6 and 7 with wire
                        // type 2, for example 4 << 3 | 2 = 34.
                        case 10:
                            String s5 = input.readStringRequireUtf8();
                            this.userModelid_ = s5;
                            break;

                        // Tag 18 is field 2, length-delimited.
                        case 18:
                            String s4 = input.readStringRequireUtf8();
                            this.modelPath1_ = s4;
                            break;

                        case 26:
                            String s3 = input.readStringRequireUtf8();
                            this.measurementStatic_ = s3;
                            break;

                        case 34:
                            String s2 = input.readStringRequireUtf8();
                            this.cTime_ = s2;
                            break;

                        // Tag 42 is field 5 with wire type 2: 5 << 3 | 2 = 42; the nested
                        // ModelData arrives as a length-prefixed message.
                        case 42:
                            ModelData.Builder subBuilder = null;

                            // A ModelData seen earlier is turned into a builder so a second
                            // occurrence merges over it rather than replacing it.
                            if (this.modelData_ != null) {
                                subBuilder = this.modelData_.toBuilder();
                            }


                            // readMessage reads a length prefix and parses that many bytes as
                            // ModelData.
                            this.modelData_ = input.readMessage(ModelData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.modelData_);
                                this.modelData_ = subBuilder.buildPartial();
                            }
                            break;
                        // Tag 50 is field 6: 6 << 3 | 2 = 50.
                        case 50:
                            String s1 = input.readStringRequireUtf8();
                            this.reserve1_ = s1;
                            break;

                        // Tag 58 is field 7: 7 << 3 | 2 = 58.
                        case 58:
                            String s = input.readStringRequireUtf8();
                            this.mapPath_ = s;
                            break;
                        // Other tags, including known numbers with the wrong wire type, go to the
                        // unknown-field set.
                        default:
                            if (!super.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }


        }

        /**
         * Static descriptor lookup for Model, valid after UserModels' static block.
         */
        public static final Descriptors.Descriptor getDescriptor() {

            return UserModels.internal_static_wellalia_Model_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

            return UserModels.internal_static_wellalia_Model_fieldAccessorTable.ensureFieldAccessorsInitialized(Model.class, Builder.class);
        }


        /**
         * Lazily decodes a ByteString user model id once and caches the String, as in
         * QueryModelsRequest.
         */
        public String getUserModelid() {
            Object ref = this.userModelid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s5 = bs.toStringUtf8();
            this.userModelid_ = s5;
            return s5;
        }


        /**
         * Lazily encodes the user model id to UTF-8 and caches the bytes.
         */
        public ByteString getUserModelidBytes() {
            Object ref = this.userModelid_;
            if (ref instanceof String) {
                ByteString b5 = ByteString.copyFromUtf8((String) ref);
                this.userModelid_ = b5;
                return b5;
            }
            return (ByteString) ref;
        }

        /**
         * Field numbers below match the parsing cases: 1 pairs with tag 10, 2 with 18, and so on.
         */
        public static final int USER_MODELID_FIELD_NUMBER = 1;
        private volatile Object userModelid_;

        public String getModelPath1() {
            Object ref = this.modelPath1_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s4 = bs.toStringUtf8();
            this.modelPath1_ = s4;
            return s4;
        }


        public ByteString getModelPath1Bytes() {
            Object ref = this.modelPath1_;
            if (ref instanceof String) {
                ByteString b4 = ByteString.copyFromUtf8((String) ref);
                this.modelPath1_ = b4;
                return b4;
            }
            return (ByteString) ref;
        }

        public static final int MODEL_PATH1_FIELD_NUMBER = 2;
        private volatile Object modelPath1_;

        public String getMeasurementStatic() {
            Object ref = this.measurementStatic_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s3 = bs.toStringUtf8();
            this.measurementStatic_ = s3;
            return s3;
        }


        public ByteString getMeasurementStaticBytes() {
            Object ref = this.measurementStatic_;
            if (ref instanceof String) {
                ByteString b3 = ByteString.copyFromUtf8((String) ref);
                this.measurementStatic_ = b3;
                return b3;
            }
            return (ByteString) ref;
        }

        public static final int MEASUREMENT_STATIC_FIELD_NUMBER = 3;
        private volatile Object measurementStatic_;

        /**
         * Same lazy String/ByteString caching as the other string getters, for the c_time field.
         */
        public String getCTime() {
            Object ref = this.cTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s2 = bs.toStringUtf8();
            this.cTime_ = s2;
            return s2;
        }


        public ByteString getCTimeBytes() {
            Object ref = this.cTime_;
            if (ref instanceof String) {
                ByteString b2 = ByteString.copyFromUtf8((String) ref);
                this.cTime_ = b2;
                return b2;
            }
            return (ByteString) ref;
        }

        public static final int C_TIME_FIELD_NUMBER = 4;
        private volatile Object cTime_;

        /**
         * Presence is a null test, so a ModelData that was set but is all zeros still counts as
         * present.
         */
        public boolean hasModelData() {
            return (this.modelData_ != null);
        }

        public static final int MODEL_DATA_FIELD_NUMBER = 5;
        private ModelData modelData_;


        /**
         * Returns the default ModelData when absent, so callers get a non-null value and must
         * check hasModelData to tell the cases apart.
         */
        public ModelData getModelData() {
            return (this.modelData_ == null) ? ModelData.getDefaultInstance() : this.modelData_;
        }


        public ModelDataOrBuilder getModelDataOrBuilder() {
            return getModelData();
        }

        /**
         * Lazy String/ByteString conversion for reserve1, same scheme as the other strings.
         */
        public String getReserve1() {
            Object ref = this.reserve1_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s1 = bs.toStringUtf8();
            this.reserve1_ = s1;
            return s1;
        }


        public ByteString getReserve1Bytes() {
            Object ref = this.reserve1_;
            if (ref instanceof String) {
                ByteString b1 = ByteString.copyFromUtf8((String) ref);
                this.reserve1_ = b1;
                return b1;
            }
            return (ByteString) ref;
        }

        public static final int RESERVE1_FIELD_NUMBER = 6;
        private volatile Object reserve1_;

        /**
         * Lazy String/ByteString conversion for map_path, same scheme as the other strings.
         */
        public String getMapPath() {
            Object ref = this.mapPath_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.mapPath_ = s;
            return s;
        }


        public ByteString getMapPathBytes() {
            Object ref = this.mapPath_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mapPath_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int MAP_PATH_FIELD_NUMBER = 7;
        private volatile Object mapPath_;

        private byte memoizedIsInitialized = -1;


        /**
         * With no required fields anywhere, the first call records 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Writes non-empty strings and a present ModelData in field-number order, then unknown
         * fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {

            if (!getUserModelidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.userModelid_);
            }
            if (!getModelPath1Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.modelPath1_);
            }
            if (!getMeasurementStaticBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.measurementStatic_);
            }
            if (!getCTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.cTime_);
            }
            // Field 5 is written between fields 4 and 6 to keep ascending field order; a present
            // all-zero ModelData writes a zero-length entry.
            if (this.modelData_ != null) {
                output.writeMessage(5, getModelData());
            }
            if (!getReserve1Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.reserve1_);
            }
            if (!getMapPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.mapPath_);
            }
            this.unknownFields.writeTo(output);
        }


        /**
         * Encoded length, computed once and cached in memoizedSize.
         */
        public int getSerializedSize() {

            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }


            size = 0;
            // Each non-empty string adds one tag byte, a length varint and its UTF-8 bytes; for
            // example a 10-byte path adds 1 + 1 + 10 = 12.
            if (!getUserModelidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.userModelid_);
            }
            if (!getModelPath1Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.modelPath1_);
            }
            if (!getMeasurementStaticBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.measurementStatic_);
            }
            if (!getCTimeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.cTime_);
            }
            // Adds the tag, length prefix and nested ModelData size only when present.
            if (this.modelData_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getModelData());
            }
            if (!getReserve1Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.reserve1_);
            }
            if (!getMapPathBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.mapPath_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        /**
         * Compares all six decoded strings, ModelData presence and value, and unknown fields.
         */
        public boolean equals(Object obj) {

            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Model)) {
                return super.equals(obj);
            }
            Model other = (Model) obj;


            boolean result = true;
            result = (result && getUserModelid().equals(other.getUserModelid()));

            result = (result && getModelPath1().equals(other.getModelPath1()));

            result = (result && getMeasurementStatic().equals(other.getMeasurementStatic()));

            result = (result && getCTime().equals(other.getCTime()));

            // Presence is compared first so an absent ModelData differs from a present all-zero
            // one.
            result = (result && (hasModelData() == other.hasModelData()));
            if (hasModelData()) {
                result = (result && getModelData().equals(other.getModelData()));
            }
            result = (result && getReserve1().equals(other.getReserve1()));

            result = (result && getMapPath().equals(other.getMapPath()));

            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }


        /**
         * Mixes every string field with its number, ModelData only when present, and unknown
         * fields; cached after first computation.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + USER_MODELID_FIELD_NUMBER;
            hash = 53 * hash + getUserModelid().hashCode();
            hash = 37 * hash + MODEL_PATH1_FIELD_NUMBER;
            hash = 53 * hash + getModelPath1().hashCode();
            hash = 37 * hash + MEASUREMENT_STATIC_FIELD_NUMBER;
            hash = 53 * hash + getMeasurementStatic().hashCode();
            hash = 37 * hash + C_TIME_FIELD_NUMBER;
            hash = 53 * hash + getCTime().hashCode();
            // Skipping an absent ModelData keeps the hash consistent with equals, which treats
            // absence as a distinct state.
            if (hasModelData()) {
                hash = 37 * hash + MODEL_DATA_FIELD_NUMBER;
                hash = 53 * hash + getModelData().hashCode();
            }
            hash = 37 * hash + RESERVE1_FIELD_NUMBER;
            hash = 53 * hash + getReserve1().hashCode();
            hash = 37 * hash + MAP_PATH_FIELD_NUMBER;
            hash = 53 * hash + getMapPath().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        /**
         * The parseFrom and parseDelimitedFrom overloads below all delegate to this type's PARSER,
         * as for the other messages.
         */
        public static Model parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static Model parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static Model parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static Model parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static Model parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static Model parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static Model parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static Model parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public static Model parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static Model parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static Model parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static Model parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts an empty builder from the shared default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Model prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Copies a non-default instance into a fresh builder through mergeFrom.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of Model; the ModelData field is held either as a plain value or in
         * a single-field builder.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements UserModels.ModelOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {

                return UserModels.internal_static_wellalia_Model_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

                return UserModels.internal_static_wellalia_Model_fieldAccessorTable.ensureFieldAccessorsInitialized(UserModels.Model.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only reads the flag; the ModelData field builder is created on demand instead.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = UserModels.Model.alwaysUseFieldBuilders;
            }


            /**
             * Resets every string to empty and drops ModelData, including any field builder.
             */
            public Builder clear() {

                super.clear();
                this.userModelid_ = "";

                this.modelPath1_ = "";

                this.measurementStatic_ = "";

                this.cTime_ = "";

                // Both branches null the plain value; the second also drops the field builder.
                if (this.modelDataBuilder_ == null) {
                    this.modelData_ = null;
                } else {
                    this.modelData_ = null;
                    this.modelDataBuilder_ = null;
                }

                this.reserve1_ = "";

                this.mapPath_ = "";

                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {

                return UserModels.internal_static_wellalia_Model_descriptor;
            }


            public UserModels.Model getDefaultInstanceForType() {

                return UserModels.Model.getDefaultInstance();
            }


            public UserModels.Model build() {

                UserModels.Model result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            /**
             * Copies every field into a new Model; ModelData comes from the field builder when one
             * exists.
             */
            public UserModels.Model buildPartial() {

                UserModels.Model result = new UserModels.Model(this);
                result.userModelid_ = this.userModelid_;
                result.modelPath1_ = this.modelPath1_;
                result.measurementStatic_ = this.measurementStatic_;
                result.cTime_ = this.cTime_;

                // Plain path shares the immutable ModelData reference; builder path builds a new
                // one from the nested builder.
                if (this.modelDataBuilder_ == null) {
                    result.modelData_ = this.modelData_;
                } else {
                    result.modelData_ = this.modelDataBuilder_.build();
                }
                result.reserve1_ = this.reserve1_;
                result.mapPath_ = this.mapPath_;
                onBuilt();
                return result;
            }


            public Builder clone() {

                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {

                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {

                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {

                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {

                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {

                return super.addRepeatedField(field, value);
            }


            /**
             * Typed Models take the fast path; other messages use the reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UserModels.Model) {
                    return mergeFrom((UserModels.Model) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Merges field by field: non-empty strings overwrite, empty ones are skipped, and
             * ModelData is merged only if present in other.
             */
            public Builder mergeFrom(UserModels.Model other) {
                if (other == UserModels.Model.getDefaultInstance()) {
                    return this;
                }

                // Example: this builder has userModelid "x" and other has "" gives "x" kept;
                // merging cannot clear a string.
                if (!other.getUserModelid().isEmpty()) {
                    this.userModelid_ = other.userModelid_;
                    onChanged();
                }

                if (!other.getModelPath1().isEmpty()) {
                    this.modelPath1_ = other.modelPath1_;
                    onChanged();
                }

                if (!other.getMeasurementStatic().isEmpty()) {
                    this.measurementStatic_ = other.measurementStatic_;
                    onChanged();
                }

                if (!other.getCTime().isEmpty()) {
                    this.cTime_ = other.cTime_;
                    onChanged();
                }

                // A present ModelData is merged field-wise into the existing one rather than
                // replacing it.
                if (other.hasModelData()) {
                    mergeModelData(other.getModelData());
                }

                if (!other.getReserve1().isEmpty()) {
                    this.reserve1_ = other.reserve1_;
                    onChanged();
                }

                if (!other.getMapPath().isEmpty()) {
                    this.mapPath_ = other.mapPath_;
                    onChanged();
                }

                // Unknown fields are combined with this builder's own.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {

                return true;
            }


            /**
             * Parses a Model and merges it; on failure the partially read Model is merged before
             * the exception is rethrown.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                UserModels.Model parsedMessage = null;

                try {
                    parsedMessage = UserModels.Model.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {

                    parsedMessage = (UserModels.Model) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {

                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Builder copy of the user model id as String or ByteString; starts empty.
             */
            private Object userModelid_ = "";


            public String getUserModelid() {

                Object ref = this.userModelid_;
                if (!(ref instanceof String)) {


                    String s5 = ((ByteString) ref).toStringUtf8();
                    this.userModelid_ = s5;

                    return s5;

                }


                return (String) ref;
            }


            public ByteString getUserModelidBytes() {

                Object ref = this.userModelid_;
                if (ref instanceof String) {


                    ByteString b5 = ByteString.copyFromUtf8((String) ref);
                    this.userModelid_ = b5;

                    return b5;

                }


                return (ByteString) ref;
            }


            /**
             * Rejects null with NullPointerException; any other string, including empty, is stored
             * as is.
             */
            public Builder setUserModelid(String value) {

                Objects.requireNonNull(value);

                this.userModelid_ = value;

                onChanged();


                return this;
            }


            public Builder clearUserModelid() {

                this.userModelid_ = UserModels.Model.getDefaultInstance().getUserModelid();

                onChanged();

                return this;
            }


            /**
             * Requires non-null, valid UTF-8 bytes; invalid bytes throw IllegalArgumentException.
             */
            public Builder setUserModelidBytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.userModelid_ = value;

                onChanged();


                return this;
            }

            /**
             * Builder copy of model_path1; the getter, setter and clear methods below follow the
             * same scheme as the user model id.
             */
            private Object modelPath1_ = "";


            public String getModelPath1() {

                Object ref = this.modelPath1_;
                if (!(ref instanceof String)) {


                    String s4 = ((ByteString) ref).toStringUtf8();
                    this.modelPath1_ = s4;

                    return s4;

                }


                return (String) ref;
            }


            public ByteString getModelPath1Bytes() {

                Object ref = this.modelPath1_;
                if (ref instanceof String) {


                    ByteString b4 = ByteString.copyFromUtf8((String) ref);
                    this.modelPath1_ = b4;

                    return b4;

                }


                return (ByteString) ref;
            }


            /**
             * Rejects null; to unset, use clearModelPath1, which restores the empty default.
             */
            public Builder setModelPath1(String value) {

                Objects.requireNonNull(value);

                this.modelPath1_ = value;

                onChanged();


                return this;
            }


            public Builder clearModelPath1() {

                this.modelPath1_ = UserModels.Model.getDefaultInstance().getModelPath1();

                onChanged();

                return this;
            }


            public Builder setModelPath1Bytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.modelPath1_ = value;

                onChanged();


                return this;
            }

            /**
             * Builder copy of measurement_static, handled like the other string fields.
             */
            private Object measurementStatic_ = "";


            public String getMeasurementStatic() {

                Object ref = this.measurementStatic_;
                if (!(ref instanceof String)) {


                    String s3 = ((ByteString) ref).toStringUtf8();
                    this.measurementStatic_ = s3;

                    return s3;

                }


                return (String) ref;
            }


            public ByteString getMeasurementStaticBytes() {

                Object ref = this.measurementStatic_;
                if (ref instanceof String) {


                    ByteString b3 = ByteString.copyFromUtf8((String) ref);
                    this.measurementStatic_ = b3;

                    return b3;

                }


                return (ByteString) ref;
            }


            public Builder setMeasurementStatic(String value) {

                Objects.requireNonNull(value);

                this.measurementStatic_ = value;

                onChanged();


                return this;
            }


            public Builder clearMeasurementStatic() {

                this.measurementStatic_ = UserModels.Model.getDefaultInstance().getMeasurementStatic();

                onChanged();

                return this;
            }


            public Builder setMeasurementStaticBytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.measurementStatic_ = value;

                onChanged();


                return this;
            }

            /**
             * Builder copy of c_time, handled like the other string fields.
             */
            private Object cTime_ = "";


            public String getCTime() {

                Object ref = this.cTime_;
                if (!(ref instanceof String)) {


                    String s2 = ((ByteString) ref).toStringUtf8();
                    this.cTime_ = s2;

                    return s2;

                }


                return (String) ref;
            }


            public ByteString getCTimeBytes() {

                Object ref = this.cTime_;
                if (ref instanceof String) {


                    ByteString b2 = ByteString.copyFromUtf8((String) ref);
                    this.cTime_ = b2;

                    return b2;

                }


                return (ByteString) ref;
            }


            public Builder setCTime(String value) {

                Objects.requireNonNull(value);

                this.cTime_ = value;

                onChanged();


                return this;
            }


            public Builder clearCTime() {

                this.cTime_ = UserModels.Model.getDefaultInstance().getCTime();

                onChanged();

                return this;
            }


            public Builder setCTimeBytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.cTime_ = value;

                onChanged();


                return this;
            }


            /**
             * Plain ModelData value used while modelDataBuilder_ is null; null means absent.
             */
            private ModelData modelData_ = null;

            /**
             * Single-field builder for ModelData, created on demand; once it exists the plain
             * value stays null.
             */
            private SingleFieldBuilderV3<ModelData, ModelData.Builder, ModelDataOrBuilder> modelDataBuilder_;


            /**
             * Present when either a field builder exists or a plain value is set.
             */
            public boolean hasModelData() {
                return ((this.modelDataBuilder_ != null) || (this.modelData_ != null));
            }


            /**
             * Returns the default ModelData when absent; otherwise the plain value or the field
             * builder's current message.
             */
            public ModelData getModelData() {
                if (this.modelDataBuilder_ == null) {
                    return (this.modelData_ == null) ? ModelData.getDefaultInstance() : this.modelData_;
                }


                return this.modelDataBuilder_.getMessage();
            }


            /**
             * Replaces ModelData outright; on the plain path a null value throws
             * NullPointerException.
             */
            public Builder setModelData(ModelData value) {
                if (this.modelDataBuilder_ == null) {

                    Objects.requireNonNull(value);

                    this.modelData_ = value;


                    onChanged();
                } else {

                    this.modelDataBuilder_.setMessage(value);
                }


                return this;
            }


            /**
             * Builds the given builder immediately, so later changes to it are not seen here.
             */
            public Builder setModelData(ModelData.Builder builderForValue) {
                if (this.modelDataBuilder_ == null) {
                    this.modelData_ = builderForValue.build();


                    onChanged();
                } else {

                    this.modelDataBuilder_.setMessage(builderForValue.build());
                }


                return this;
            }


            /**
             * Merges into an existing ModelData or, if none is set, stores value as is.
             */
            public Builder mergeModelData(ModelData value) {
                if (this.modelDataBuilder_ == null) {
                    if (this.modelData_ != null) {
                        // Field-wise merge: non-zero floats in value overwrite, zero ones keep the
                        // existing numbers.
                        this.modelData_ = ModelData.newBuilder(this.modelData_).mergeFrom(value).buildPartial();
                    } else {

                        this.modelData_ = value;
                    }

                    onChanged();
                } else {

                    this.modelDataBuilder_.mergeFrom(value);
                }


                return this;
            }


            /**
             * Removes ModelData and any field builder, so hasModelData returns false afterwards.
             */
            public Builder clearModelData() {
                if (this.modelDataBuilder_ == null) {
                    this.modelData_ = null;


                    onChanged();
                } else {

                    this.modelData_ = null;
                    this.modelDataBuilder_ = null;
                }


                return this;
            }


            /**
             * Switches to builder mode and returns the nested ModelData builder; its edits show in
             * later builds.
             */
            public ModelData.Builder getModelDataBuilder() {

                onChanged();


                return getModelDataFieldBuilder().getBuilder();
            }


            /**
             * Reads through the field builder when present, otherwise the plain value or the
             * default instance.
             */
            public ModelDataOrBuilder getModelDataOrBuilder() {
                if (this.modelDataBuilder_ != null) {
                    return this.modelDataBuilder_.getMessageOrBuilder();
                }
                return (this.modelData_ == null) ? ModelData.getDefaultInstance() : this.modelData_;
            }


            /**
             * Creates the ModelData field builder on first call, seeded with the current or
             * default value.
             */
            private SingleFieldBuilderV3<ModelData, ModelData.Builder, ModelDataOrBuilder> getModelDataFieldBuilder() {
                if (this.modelDataBuilder_ == null) {


                    // isClean lets the field builder know whether a change notification is still
                    // owed to this builder.
                    this.modelDataBuilder_ = new SingleFieldBuilderV3<>(getModelData(), getParentForChildren(), isClean());


                    this.modelData_ = null;
                }


                return this.modelDataBuilder_;
            }

            /**
             * Builder copy of reserve1, handled like the other string fields.
             */
            private Object reserve1_ = "";


            public String getReserve1() {

                Object ref = this.reserve1_;
                if (!(ref instanceof String)) {


                    String s1 = ((ByteString) ref).toStringUtf8();
                    this.reserve1_ = s1;

                    return s1;

                }


                return (String) ref;
            }


            public ByteString getReserve1Bytes() {

                Object ref = this.reserve1_;
                if (ref instanceof String) {


                    ByteString b1 = ByteString.copyFromUtf8((String) ref);
                    this.reserve1_ = b1;

                    return b1;

                }


                return (ByteString) ref;
            }


            public Builder setReserve1(String value) {

                Objects.requireNonNull(value);

                this.reserve1_ = value;

                onChanged();


                return this;
            }


            public Builder clearReserve1() {

                this.reserve1_ = UserModels.Model.getDefaultInstance().getReserve1();

                onChanged();

                return this;
            }


            public Builder setReserve1Bytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.reserve1_ = value;

                onChanged();


                return this;
            }

            /**
             * Builder copy of map_path, handled like the other string fields.
             */
            private Object mapPath_ = "";


            public String getMapPath() {

                Object ref = this.mapPath_;
                if (!(ref instanceof String)) {


                    String s = ((ByteString) ref).toStringUtf8();
                    this.mapPath_ = s;

                    return s;

                }


                return (String) ref;
            }


            public ByteString getMapPathBytes() {

                Object ref = this.mapPath_;
                if (ref instanceof String) {


                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.mapPath_ = b;

                    return b;

                }


                return (ByteString) ref;
            }


            public Builder setMapPath(String value) {

                Objects.requireNonNull(value);

                this.mapPath_ = value;

                onChanged();


                return this;
            }


            public Builder clearMapPath() {

                this.mapPath_ = UserModels.Model.getDefaultInstance().getMapPath();

                onChanged();

                return this;
            }


            /**
             * Requires non-null, valid UTF-8 bytes for map_path, matching the other byte setters.
             */
            public Builder setMapPathBytes(ByteString value) {

                Objects.requireNonNull(value);
                Model.checkByteStringIsUtf8(value);

                this.mapPath_ = value;

                onChanged();


                return this;
            }


            /**
             * Replaces unknown fields through the proto3 variant of the base method.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {

                return super.setUnknownFieldsProto3(unknownFields);
            }


            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {

                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty Model, compared by identity in mergeFrom and toBuilder.
         */
        private static final Model DEFAULT_INSTANCE = new Model();


        public UserModels.Model getDefaultInstanceForType() {

            return DEFAULT_INSTANCE;
        }

        public static Model getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser whose parsePartialFrom runs the stream constructor.
         */
        private static final Parser<Model> PARSER = new AbstractParser<Model>() {

            public UserModels.Model parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

                return new UserModels.Model(input, extensionRegistry);
            }
        };


        public static Parser<Model> parser() {
            return PARSER;
        }


        public Parser<Model> getParserForType() {

            return PARSER;
        }
    }


    /**
     * Read-only view shared by Model and its Builder.
     */
    public static interface ModelOrBuilder
            extends MessageOrBuilder {
        String getUserModelid();


        ByteString getUserModelidBytes();


        String getModelPath1();


        ByteString getModelPath1Bytes();


        String getMeasurementStatic();


        ByteString getMeasurementStaticBytes();


        String getCTime();


        ByteString getCTimeBytes();


        boolean hasModelData();


        ModelData getModelData();


        ModelDataOrBuilder getModelDataOrBuilder();


        String getReserve1();


        ByteString getReserve1Bytes();


        String getMapPath();


        ByteString getMapPathBytes();
    }


    /**
     * Immutable block of twenty-five float fields numbered 1 to 25; a value of zero means unset in
     * proto3 and is not written.
     */
    public static final class ModelData extends GeneratedMessageV3 implements ModelDataOrBuilder {
        private static final long serialVersionUID = 0L;


        private ModelData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every float to zero, the proto3 default, so absent fields read back as 0.0.
         */
        private ModelData() {
            this.leftEyebrowHight_ = 0.0F;

            this.leftEyebrowWidth_ = 0.0F;

            this.rightEyebrowHight_ = 0.0F;

            this.rightEyebrowWidth_ = 0.0F;

            this.eyeOuterCorner_ = 0.0F;

            this.eyeInnerCorner_ = 0.0F;

            this.leftEyeHight_ = 0.0F;

            this.leftEyeWidth_ = 0.0F;

            this.rightEyeHight_ = 0.0F;

            this.rightEyeWidth_ = 0.0F;

            this.eyeWheelDistance_ = 0.0F;

            this.noseBridgeVerticalHeight_ = 0.0F;

            this.noseBridgeHorizontalHeight_ = 0.0F;

            this.noseBridgeAngle_ = 0.0F;

            this.noseCuspAngle_ = 0.0F;

            this.lipHeight_ = 0.0F;

            this.lipWidth_ = 0.0F;

            this.topArea_ = 0.0F;

            this.middleArea_ = 0.0F;

            this.bottomArea_ = 0.0F;

            this.oneRange_ = 0.0F;

            this.twoRange_ = 0.0F;

            this.threeRange_ = 0.0F;

            this.fourRange_ = 0.0F;

            this.fiveRange_ = 0.0F;
        }


        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor: each float arrives as a fixed four-byte value; a repeated field
         * number overwrites, so the last value wins.
         */
        private ModelData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 13 is field 1 with wire type 5 (fixed 32-bit): 1 << 3 | 5 = 13; each
                        // following case adds 8 per field number.
                        case 13:
                            this.leftEyebrowHight_ = input.readFloat();
                            break;

                        // Tag 21 is field 2: 2 << 3 | 5 = 21.
                        case 21:
                            this.leftEyebrowWidth_ = input.readFloat();
                            break;

                        case 29:
                            this.rightEyebrowHight_ = input.readFloat();
                            break;

                        case 37:
                            this.rightEyebrowWidth_ = input.readFloat();
                            break;

                        case 45:
                            this.eyeOuterCorner_ = input.readFloat();
                            break;

                        case 53:
                            this.eyeInnerCorner_ = input.readFloat();
                            break;

                        case 61:
                            this.leftEyeHight_ = input.readFloat();
                            break;

                        case 69:
                            this.leftEyeWidth_ = input.readFloat();
                            break;

                        case 77:
                            this.rightEyeHight_ = input.readFloat();
                            break;

                        case 85:
                            this.rightEyeWidth_ = input.readFloat();
                            break;

                        case 93:
                            this.eyeWheelDistance_ = input.readFloat();
                            break;

                        case 101:
                            this.noseBridgeVerticalHeight_ = input.readFloat();
                            break;

                        case 109:
                            this.noseBridgeHorizontalHeight_ = input.readFloat();
                            break;

                        case 117:
                            this.noseBridgeAngle_ = input.readFloat();
                            break;

                        case 125:
                            this.noseCuspAngle_ = input.readFloat();
                            break;

                        // Tag 133 is field 16: 16 << 3 | 5 = 133; from here on tags exceed 127 and
                        // take two bytes as varints on the wire.
                        case 133:
                            this.lipHeight_ = input.readFloat();
                            break;

                        case 141:
                            this.lipWidth_ = input.readFloat();
                            break;

                        case 149:
                            this.topArea_ = input.readFloat();
                            break;

                        case 157:
                            this.middleArea_ = input.readFloat();
                            break;

                        case 165:
                            this.bottomArea_ = input.readFloat();
                            break;

                        case 173:
                            this.oneRange_ = input.readFloat();
                            break;

                        case 181:
                            this.twoRange_ = input.readFloat();
                            break;

                        case 189:
                            this.threeRange_ = input.readFloat();
                            break;

                        case 197:
                            this.fourRange_ = input.readFloat();
                            break;

                        // Tag 205 is field 25: 25 << 3 | 5 = 205, the last known field.
                        case 205:
                            this.fiveRange_ = input.readFloat();
                            break;
                        // Any other tag, including a float field sent with a different wire type,
                        // goes to unknown fields.
                        default:
                            if (!super.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }


        }

        public static final Descriptors.Descriptor getDescriptor() {

            return UserModels.internal_static_wellalia_ModelData_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

            return UserModels.internal_static_wellalia_ModelData_fieldAccessorTable.ensureFieldAccessorsInitialized(ModelData.class, Builder.class);
        }


        /**
         * Each getter returns the stored float directly; 0.0 may mean the field was never set.
         */
        public float getLeftEyebrowHight() {
            return this.leftEyebrowHight_;
        }

        /**
         * Field numbers run 1 to 25 in declaration order and are mixed into hashCode.
         */
        public static final int LEFT_EYEBROW_HIGHT_FIELD_NUMBER = 1;
        /**
         * Stored as a primitive, so there is no way to tell an explicit zero from an absent field.
         */
        private float leftEyebrowHight_;

        public float getLeftEyebrowWidth() {
            return this.leftEyebrowWidth_;
        }

        public static final int LEFT_EYEBROW_WIDTH_FIELD_NUMBER = 2;
        private float leftEyebrowWidth_;

        public float getRightEyebrowHight() {
            return this.rightEyebrowHight_;
        }

        public static final int RIGHT_EYEBROW_HIGHT_FIELD_NUMBER = 3;
        private float rightEyebrowHight_;

        public float getRightEyebrowWidth() {
            return this.rightEyebrowWidth_;
        }

        public static final int RIGHT_EYEBROW_WIDTH_FIELD_NUMBER = 4;
        private float rightEyebrowWidth_;

        public float getEyeOuterCorner() {
            return this.eyeOuterCorner_;
        }

        public static final int EYE_OUTER_CORNER_FIELD_NUMBER = 5;
        private float eyeOuterCorner_;

        public float getEyeInnerCorner() {
            return this.eyeInnerCorner_;
        }

        public static final int EYE_INNER_CORNER_FIELD_NUMBER = 6;
        private float eyeInnerCorner_;

        public float getLeftEyeHight() {
            return this.leftEyeHight_;
        }

        public static final int LEFT_EYE_HIGHT_FIELD_NUMBER = 7;
        private float leftEyeHight_;

        public float getLeftEyeWidth() {
            return this.leftEyeWidth_;
        }

        public static final int LEFT_EYE_WIDTH_FIELD_NUMBER = 8;
        private float leftEyeWidth_;

        public float getRightEyeHight() {
            return this.rightEyeHight_;
        }

        public static final int RIGHT_EYE_HIGHT_FIELD_NUMBER = 9;
        private float rightEyeHight_;

        public float getRightEyeWidth() {
            return this.rightEyeWidth_;
        }

        public static final int RIGHT_EYE_WIDTH_FIELD_NUMBER = 10;
        private float rightEyeWidth_;

        public float getEyeWheelDistance() {
            return this.eyeWheelDistance_;
        }

        public static final int EYE_WHEEL_DISTANCE_FIELD_NUMBER = 11;
        private float eyeWheelDistance_;

        public float getNoseBridgeVerticalHeight() {
            return this.noseBridgeVerticalHeight_;
        }

        public static final int NOSE_BRIDGE_VERTICAL_HEIGHT_FIELD_NUMBER = 12;
        private float noseBridgeVerticalHeight_;

        public float getNoseBridgeHorizontalHeight() {
            return this.noseBridgeHorizontalHeight_;
        }

        public static final int NOSE_BRIDGE_HORIZONTAL_HEIGHT_FIELD_NUMBER = 13;
        private float noseBridgeHorizontalHeight_;

        public float getNoseBridgeAngle() {
            return this.noseBridgeAngle_;
        }

        public static final int NOSE_BRIDGE_ANGLE_FIELD_NUMBER = 14;
        private float noseBridgeAngle_;

        public float getNoseCuspAngle() {
            return this.noseCuspAngle_;
        }

        public static final int NOSE_CUSP_ANGLE_FIELD_NUMBER = 15;
        private float noseCuspAngle_;

        public float getLipHeight() {
            return this.lipHeight_;
        }

        public static final int LIP_HEIGHT_FIELD_NUMBER = 16;
        private float lipHeight_;

        public float getLipWidth() {
            return this.lipWidth_;
        }

        public static final int LIP_WIDTH_FIELD_NUMBER = 17;
        private float lipWidth_;

        public float getTopArea() {
            return this.topArea_;
        }

        public static final int TOP_AREA_FIELD_NUMBER = 18;
        private float topArea_;

        public float getMiddleArea() {
            return this.middleArea_;
        }

        public static final int MIDDLE_AREA_FIELD_NUMBER = 19;
        private float middleArea_;

        public float getBottomArea() {
            return this.bottomArea_;
        }

        public static final int BOTTOM_AREA_FIELD_NUMBER = 20;
        private float bottomArea_;

        public float getOneRange() {
            return this.oneRange_;
        }

        public static final int ONE_RANGE_FIELD_NUMBER = 21;
        private float oneRange_;

        public float getTwoRange() {
            return this.twoRange_;
        }

        public static final int TWO_RANGE_FIELD_NUMBER = 22;
        private float twoRange_;

        public float getThreeRange() {
            return this.threeRange_;
        }

        public static final int THREE_RANGE_FIELD_NUMBER = 23;
        private float threeRange_;

        public float getFourRange() {
            return this.fourRange_;
        }

        public static final int FOUR_RANGE_FIELD_NUMBER = 24;
        private float fourRange_;

        public float getFiveRange() {
            return this.fiveRange_;
        }

        public static final int FIVE_RANGE_FIELD_NUMBER = 25;
        private float fiveRange_;

        /**
         * Cached isInitialized result: -1 not computed, 1 true.
         */
        private byte memoizedIsInitialized = -1;


        /**
         * No required fields, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Writes each non-zero float as tag plus four bytes in field-number order, then unknown
         * fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {

            // Java treats -0.0F as equal to 0.0F, so negative zero is omitted like positive zero
            // and reads back as 0.0; NaN is not equal to zero and is written.
            if (this.leftEyebrowHight_ != 0.0F) {
                output.writeFloat(1, this.leftEyebrowHight_);
            }
            if (this.leftEyebrowWidth_ != 0.0F) {
                output.writeFloat(2, this.leftEyebrowWidth_);
            }
            if (this.rightEyebrowHight_ != 0.0F) {
                output.writeFloat(3, this.rightEyebrowHight_);
            }
            if (this.rightEyebrowWidth_ != 0.0F) {
                output.writeFloat(4, this.rightEyebrowWidth_);
            }
            if (this.eyeOuterCorner_ != 0.0F) {
                output.writeFloat(5, this.eyeOuterCorner_);
            }
            if (this.eyeInnerCorner_ != 0.0F) {
                output.writeFloat(6, this.eyeInnerCorner_);
            }
            if (this.leftEyeHight_ != 0.0F) {
                output.writeFloat(7, this.leftEyeHight_);
            }
            if (this.leftEyeWidth_ != 0.0F) {
                output.writeFloat(8, this.leftEyeWidth_);
            }
            if (this.rightEyeHight_ != 0.0F) {
                output.writeFloat(9, this.rightEyeHight_);
            }
            if (this.rightEyeWidth_ != 0.0F) {
                output.writeFloat(10, this.rightEyeWidth_);
            }
            if (this.eyeWheelDistance_ != 0.0F) {
                output.writeFloat(11, this.eyeWheelDistance_);
            }
            if (this.noseBridgeVerticalHeight_ != 0.0F) {
                output.writeFloat(12, this.noseBridgeVerticalHeight_);
            }
            if (this.noseBridgeHorizontalHeight_ != 0.0F) {
                output.writeFloat(13, this.noseBridgeHorizontalHeight_);
            }
            if (this.noseBridgeAngle_ != 0.0F) {
                output.writeFloat(14, this.noseBridgeAngle_);
            }
            if (this.noseCuspAngle_ != 0.0F) {
                output.writeFloat(15, this.noseCuspAngle_);
            }
            // From field 16 on, each written float costs a two-byte tag plus four data bytes.
            if (this.lipHeight_ != 0.0F) {
                output.writeFloat(16, this.lipHeight_);
            }
            if (this.lipWidth_ != 0.0F) {
                output.writeFloat(17, this.lipWidth_);
            }
            if (this.topArea_ != 0.0F) {
                output.writeFloat(18, this.topArea_);
            }
            if (this.middleArea_ != 0.0F) {
                output.writeFloat(19, this.middleArea_);
            }
            if (this.bottomArea_ != 0.0F) {
                output.writeFloat(20, this.bottomArea_);
            }
            if (this.oneRange_ != 0.0F) {
                output.writeFloat(21, this.oneRange_);
            }
            if (this.twoRange_ != 0.0F) {
                output.writeFloat(22, this.twoRange_);
            }
            if (this.threeRange_ != 0.0F) {
                output.writeFloat(23, this.threeRange_);
            }
            if (this.fourRange_ != 0.0F) {
                output.writeFloat(24, this.fourRange_);
            }
            if (this.fiveRange_ != 0.0F) {
                output.writeFloat(25, this.fiveRange_);
            }
            // Unknown fields follow all known floats.
            this.unknownFields.writeTo(output);
        }


        /**
         * Encoded length, cached after first computation; each set float adds 5 bytes for fields 1
         * to 15 and 6 bytes for fields 16 to 25.
         */
        public int getSerializedSize() {

            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }


            size = 0;
            // Example: all twenty-five fields non-zero gives 15 × 5 + 10 × 6 = 135 bytes before
            // unknown fields.
            if (this.leftEyebrowHight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(1, this.leftEyebrowHight_);
            }
            if (this.leftEyebrowWidth_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(2, this.leftEyebrowWidth_);
            }
            if (this.rightEyebrowHight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(3, this.rightEyebrowHight_);
            }
            if (this.rightEyebrowWidth_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(4, this.rightEyebrowWidth_);
            }
            if (this.eyeOuterCorner_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(5, this.eyeOuterCorner_);
            }
            if (this.eyeInnerCorner_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(6, this.eyeInnerCorner_);
            }
            if (this.leftEyeHight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(7, this.leftEyeHight_);
            }
            if (this.leftEyeWidth_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(8, this.leftEyeWidth_);
            }
            if (this.rightEyeHight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(9, this.rightEyeHight_);
            }
            if (this.rightEyeWidth_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(10, this.rightEyeWidth_);
            }
            if (this.eyeWheelDistance_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(11, this.eyeWheelDistance_);
            }
            if (this.noseBridgeVerticalHeight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(12, this.noseBridgeVerticalHeight_);
            }
            if (this.noseBridgeHorizontalHeight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(13, this.noseBridgeHorizontalHeight_);
            }
            if (this.noseBridgeAngle_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(14, this.noseBridgeAngle_);
            }
            if (this.noseCuspAngle_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(15, this.noseCuspAngle_);
            }
            // Field 16 is the first whose tag needs two bytes, so this size step grows from 5 to
            // 6.
            if (this.lipHeight_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(16, this.lipHeight_);
            }
            if (this.lipWidth_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(17, this.lipWidth_);
            }
            if (this.topArea_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(18, this.topArea_);
            }
            if (this.middleArea_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(19, this.middleArea_);
            }
            if (this.bottomArea_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(20, this.bottomArea_);
            }
            if (this.oneRange_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(21, this.oneRange_);
            }
            if (this.twoRange_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(22, this.twoRange_);
            }
            if (this.threeRange_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(23, this.threeRange_);
            }
            if (this.fourRange_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(24, this.fourRange_);
            }
            if (this.fiveRange_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(25, this.fiveRange_);
            }
            // Unknown fields add their own encoded size to the total.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        /**
         * Compares the twenty-five floats by bit pattern and then the unknown fields.
         */
        public boolean equals(Object obj) {

            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ModelData)) {
                return super.equals(obj);
            }
            ModelData other = (ModelData) obj;


            boolean result = true;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, unlike the ==
            // operator.
            result = (result && (Float.floatToIntBits(getLeftEyebrowHight()) == Float.floatToIntBits(other.getLeftEyebrowHight())));

            result = (result && (Float.floatToIntBits(getLeftEyebrowWidth()) == Float.floatToIntBits(other.getLeftEyebrowWidth())));

            result = (result && (Float.floatToIntBits(getRightEyebrowHight()) == Float.floatToIntBits(other.getRightEyebrowHight())));

            result = (result && (Float.floatToIntBits(getRightEyebrowWidth()) == Float.floatToIntBits(other.getRightEyebrowWidth())));

            result = (result && (Float.floatToIntBits(getEyeOuterCorner()) == Float.floatToIntBits(other.getEyeOuterCorner())));

            result = (result && (Float.floatToIntBits(getEyeInnerCorner()) == Float.floatToIntBits(other.getEyeInnerCorner())));

            result = (result && (Float.floatToIntBits(getLeftEyeHight()) == Float.floatToIntBits(other.getLeftEyeHight())));

            result = (result && (Float.floatToIntBits(getLeftEyeWidth()) == Float.floatToIntBits(other.getLeftEyeWidth())));

            result = (result && (Float.floatToIntBits(getRightEyeHight()) == Float.floatToIntBits(other.getRightEyeHight())));

            result = (result && (Float.floatToIntBits(getRightEyeWidth()) == Float.floatToIntBits(other.getRightEyeWidth())));

            result = (result && (Float.floatToIntBits(getEyeWheelDistance()) == Float.floatToIntBits(other.getEyeWheelDistance())));

            result = (result && (Float.floatToIntBits(getNoseBridgeVerticalHeight()) == Float.floatToIntBits(other.getNoseBridgeVerticalHeight())));

            result = (result && (Float.floatToIntBits(getNoseBridgeHorizontalHeight()) == Float.floatToIntBits(other.getNoseBridgeHorizontalHeight())));

            result = (result && (Float.floatToIntBits(getNoseBridgeAngle()) == Float.floatToIntBits(other.getNoseBridgeAngle())));

            result = (result && (Float.floatToIntBits(getNoseCuspAngle()) == Float.floatToIntBits(other.getNoseCuspAngle())));

            result = (result && (Float.floatToIntBits(getLipHeight()) == Float.floatToIntBits(other.getLipHeight())));

            result = (result && (Float.floatToIntBits(getLipWidth()) == Float.floatToIntBits(other.getLipWidth())));

            result = (result && (Float.floatToIntBits(getTopArea()) == Float.floatToIntBits(other.getTopArea())));

            result = (result && (Float.floatToIntBits(getMiddleArea()) == Float.floatToIntBits(other.getMiddleArea())));

            result = (result && (Float.floatToIntBits(getBottomArea()) == Float.floatToIntBits(other.getBottomArea())));

            result = (result && (Float.floatToIntBits(getOneRange()) == Float.floatToIntBits(other.getOneRange())));

            result = (result && (Float.floatToIntBits(getTwoRange()) == Float.floatToIntBits(other.getTwoRange())));

            result = (result && (Float.floatToIntBits(getThreeRange()) == Float.floatToIntBits(other.getThreeRange())));

            result = (result && (Float.floatToIntBits(getFourRange()) == Float.floatToIntBits(other.getFourRange())));

            result = (result && (Float.floatToIntBits(getFiveRange()) == Float.floatToIntBits(other.getFiveRange())));

            // Unknown fields take part, so equal floats with different unrecognized bytes are not
            // equal.
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }


        /**
         * Mixes each field number and float bit pattern in order, then unknown fields; cached
         * after the first call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + LEFT_EYEBROW_HIGHT_FIELD_NUMBER;
            // Using bit patterns keeps hashCode consistent with equals for NaN and negative zero.
            hash = 53 * hash + Float.floatToIntBits(getLeftEyebrowHight());
            hash = 37 * hash + LEFT_EYEBROW_WIDTH_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getLeftEyebrowWidth());
            hash = 37 * hash + RIGHT_EYEBROW_HIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getRightEyebrowHight());
            hash = 37 * hash + RIGHT_EYEBROW_WIDTH_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getRightEyebrowWidth());
            hash = 37 * hash + EYE_OUTER_CORNER_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getEyeOuterCorner());
            hash = 37 * hash + EYE_INNER_CORNER_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getEyeInnerCorner());
            hash = 37 * hash + LEFT_EYE_HIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getLeftEyeHight());
            hash = 37 * hash + LEFT_EYE_WIDTH_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getLeftEyeWidth());
            hash = 37 * hash + RIGHT_EYE_HIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getRightEyeHight());
            hash = 37 * hash + RIGHT_EYE_WIDTH_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getRightEyeWidth());
            hash = 37 * hash + EYE_WHEEL_DISTANCE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getEyeWheelDistance());
            hash = 37 * hash + NOSE_BRIDGE_VERTICAL_HEIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getNoseBridgeVerticalHeight());
            hash = 37 * hash + NOSE_BRIDGE_HORIZONTAL_HEIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getNoseBridgeHorizontalHeight());
            hash = 37 * hash + NOSE_BRIDGE_ANGLE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getNoseBridgeAngle());
            hash = 37 * hash + NOSE_CUSP_ANGLE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getNoseCuspAngle());
            hash = 37 * hash + LIP_HEIGHT_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getLipHeight());
            hash = 37 * hash + LIP_WIDTH_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getLipWidth());
            hash = 37 * hash + TOP_AREA_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getTopArea());
            hash = 37 * hash + MIDDLE_AREA_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getMiddleArea());
            hash = 37 * hash + BOTTOM_AREA_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getBottomArea());
            hash = 37 * hash + ONE_RANGE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getOneRange());
            hash = 37 * hash + TWO_RANGE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getTwoRange());
            hash = 37 * hash + THREE_RANGE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getThreeRange());
            hash = 37 * hash + FOUR_RANGE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getFourRange());
            hash = 37 * hash + FIVE_RANGE_FIELD_NUMBER;
            hash = 53 * hash + Float.floatToIntBits(getFiveRange());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        /**
         * The parseFrom and parseDelimitedFrom overloads below all delegate to ModelData's PARSER,
         * as for the other messages.
         */
        public static ModelData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static ModelData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static ModelData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static ModelData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static ModelData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static ModelData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static ModelData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static ModelData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public static ModelData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static ModelData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static ModelData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static ModelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts an empty builder with every float at zero.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ModelData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Copies a non-default instance's non-zero floats into a fresh builder.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of ModelData; its setters accept any float without range checks, NaN
         * and infinities included.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements UserModels.ModelDataOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {

                return UserModels.internal_static_wellalia_ModelData_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {

                return UserModels.internal_static_wellalia_ModelData_fieldAccessorTable.ensureFieldAccessorsInitialized(UserModels.ModelData.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only reads the flag; ModelData has no nested fields needing builders.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = UserModels.ModelData.alwaysUseFieldBuilders;
            }


            /**
             * Resets unknown fields and all twenty-five floats to zero.
             */
            public Builder clear() {

                super.clear();
                this.leftEyebrowHight_ = 0.0F;

                this.leftEyebrowWidth_ = 0.0F;

                this.rightEyebrowHight_ = 0.0F;

                this.rightEyebrowWidth_ = 0.0F;

                this.eyeOuterCorner_ = 0.0F;

                this.eyeInnerCorner_ = 0.0F;

                this.leftEyeHight_ = 0.0F;

                this.leftEyeWidth_ = 0.0F;

                this.rightEyeHight_ = 0.0F;

                this.rightEyeWidth_ = 0.0F;

                this.eyeWheelDistance_ = 0.0F;

                this.noseBridgeVerticalHeight_ = 0.0F;

                this.noseBridgeHorizontalHeight_ = 0.0F;

                this.noseBridgeAngle_ = 0.0F;

                this.noseCuspAngle_ = 0.0F;

                this.lipHeight_ = 0.0F;

                this.lipWidth_ = 0.0F;

                this.topArea_ = 0.0F;

                this.middleArea_ = 0.0F;

                this.bottomArea_ = 0.0F;

                this.oneRange_ = 0.0F;

                this.twoRange_ = 0.0F;

                this.threeRange_ = 0.0F;

                this.fourRange_ = 0.0F;

                this.fiveRange_ = 0.0F;

                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {

                return UserModels.internal_static_wellalia_ModelData_descriptor;
            }


            public UserModels.ModelData getDefaultInstanceForType() {

                return UserModels.ModelData.getDefaultInstance();
            }


            public UserModels.ModelData build() {

                UserModels.ModelData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            /**
             * Copies every float into a new ModelData; primitives are copied by value, so later
             * builder edits do not affect it.
             */
            public UserModels.ModelData buildPartial() {

                UserModels.ModelData result = new UserModels.ModelData(this);
                result.leftEyebrowHight_ = this.leftEyebrowHight_;
                result.leftEyebrowWidth_ = this.leftEyebrowWidth_;
                result.rightEyebrowHight_ = this.rightEyebrowHight_;
                result.rightEyebrowWidth_ = this.rightEyebrowWidth_;
                result.eyeOuterCorner_ = this.eyeOuterCorner_;
                result.eyeInnerCorner_ = this.eyeInnerCorner_;
                result.leftEyeHight_ = this.leftEyeHight_;
                result.leftEyeWidth_ = this.leftEyeWidth_;
                result.rightEyeHight_ = this.rightEyeHight_;
                result.rightEyeWidth_ = this.rightEyeWidth_;
                result.eyeWheelDistance_ = this.eyeWheelDistance_;
                result.noseBridgeVerticalHeight_ = this.noseBridgeVerticalHeight_;
                result.noseBridgeHorizontalHeight_ = this.noseBridgeHorizontalHeight_;
                result.noseBridgeAngle_ = this.noseBridgeAngle_;
                result.noseCuspAngle_ = this.noseCuspAngle_;
                result.lipHeight_ = this.lipHeight_;
                result.lipWidth_ = this.lipWidth_;
                result.topArea_ = this.topArea_;
                result.middleArea_ = this.middleArea_;
                result.bottomArea_ = this.bottomArea_;
                result.oneRange_ = this.oneRange_;
                result.twoRange_ = this.twoRange_;
                result.threeRange_ = this.threeRange_;
                result.fourRange_ = this.fourRange_;
                result.fiveRange_ = this.fiveRange_;
                onBuilt();
                return result;
            }


            public Builder clone() {

                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {

                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {

                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {

                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {

                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {

                return super.addRepeatedField(field, value);
            }


            /**
             * Typed ModelData takes the fast path; other messages use the reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UserModels.ModelData) {
                    return mergeFrom((UserModels.ModelData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies each non-zero float from other through its setter; zero values leave this
             * builder's value alone, so merging cannot reset a field to zero.
             */
            public Builder mergeFrom(UserModels.ModelData other) {
                if (other == UserModels.ModelData.getDefaultInstance()) {
                    return this;
                }

                // Example: this builder holds 1.5 and other holds 0.0 gives 1.5 kept; other holds
                // 2.0 gives 2.0. A -0.0 in other is also skipped, since -0.0F != 0.0F is false.
                if (other.getLeftEyebrowHight() != 0.0F) {
                    setLeftEyebrowHight(other.getLeftEyebrowHight());
                }
                if (other.getLeftEyebrowWidth() != 0.0F) {
                    setLeftEyebrowWidth(other.getLeftEyebrowWidth());
                }
                if (other.getRightEyebrowHight() != 0.0F) {
                    setRightEyebrowHight(other.getRightEyebrowHight());
                }
                if (other.getRightEyebrowWidth() != 0.0F) {
                    setRightEyebrowWidth(other.getRightEyebrowWidth());
                }
                if (other.getEyeOuterCorner() != 0.0F) {
                    setEyeOuterCorner(other.getEyeOuterCorner());
                }
                if (other.getEyeInnerCorner() != 0.0F) {
                    setEyeInnerCorner(other.getEyeInnerCorner());
                }
                if (other.getLeftEyeHight() != 0.0F) {
                    setLeftEyeHight(other.getLeftEyeHight());
                }
                if (other.getLeftEyeWidth() != 0.0F) {
                    setLeftEyeWidth(other.getLeftEyeWidth());
                }
                if (other.getRightEyeHight() != 0.0F) {
                    setRightEyeHight(other.getRightEyeHight());
                }
                if (other.getRightEyeWidth() != 0.0F) {
                    setRightEyeWidth(other.getRightEyeWidth());
                }
                if (other.getEyeWheelDistance() != 0.0F) {
                    setEyeWheelDistance(other.getEyeWheelDistance());
                }
                if (other.getNoseBridgeVerticalHeight() != 0.0F) {
                    setNoseBridgeVerticalHeight(other.getNoseBridgeVerticalHeight());
                }
                if (other.getNoseBridgeHorizontalHeight() != 0.0F) {
                    setNoseBridgeHorizontalHeight(other.getNoseBridgeHorizontalHeight());
                }
                if (other.getNoseBridgeAngle() != 0.0F) {
                    setNoseBridgeAngle(other.getNoseBridgeAngle());
                }
                if (other.getNoseCuspAngle() != 0.0F) {
                    setNoseCuspAngle(other.getNoseCuspAngle());
                }
                if (other.getLipHeight() != 0.0F) {
                    setLipHeight(other.getLipHeight());
                }
                if (other.getLipWidth() != 0.0F) {
                    setLipWidth(other.getLipWidth());
                }
                if (other.getTopArea() != 0.0F) {
                    setTopArea(other.getTopArea());
                }
                if (other.getMiddleArea() != 0.0F) {
                    setMiddleArea(other.getMiddleArea());
                }
                if (other.getBottomArea() != 0.0F) {
                    setBottomArea(other.getBottomArea());
                }
                if (other.getOneRange() != 0.0F) {
                    setOneRange(other.getOneRange());
                }
                if (other.getTwoRange() != 0.0F) {
                    setTwoRange(other.getTwoRange());
                }
                if (other.getThreeRange() != 0.0F) {
                    setThreeRange(other.getThreeRange());
                }
                if (other.getFourRange() != 0.0F) {
                    setFourRange(other.getFourRange());
                }
                if (other.getFiveRange() != 0.0F) {
                    setFiveRange(other.getFiveRange());
                }
                // Unknown fields are combined with this builder's own.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {

                return true;
            }


            /**
             * Parses a ModelData and merges it; on failure the partially read floats are merged
             * before the exception is rethrown.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {

                UserModels.ModelData parsedMessage = null;

                try {
                    parsedMessage = UserModels.ModelData.PARSER.parsePartialFrom(input, extensionRegistry);

                } catch (InvalidProtocolBufferException e) {

                    parsedMessage = (UserModels.ModelData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {

                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Builder copies of the twenty-five floats follow, each with a getter, a setter and a
             * clear method.
             */
            private float leftEyebrowHight_;


            public float getLeftEyebrowHight() {
                return this.leftEyebrowHight_;
            }


            /**
             * Stores any float, then marks the builder changed so a parent builder is notified.
             */
            public Builder setLeftEyebrowHight(float value) {
                this.leftEyebrowHight_ = value;

                onChanged();


                return this;
            }


            /**
             * Resets to zero, which also means the field will be omitted when written.
             */
            public Builder clearLeftEyebrowHight() {

                this.leftEyebrowHight_ = 0.0F;

                onChanged();

                return this;
            }

            private float leftEyebrowWidth_;


            public float getLeftEyebrowWidth() {
                return this.leftEyebrowWidth_;
            }


            public Builder setLeftEyebrowWidth(float value) {
                this.leftEyebrowWidth_ = value;

                onChanged();


                return this;
            }


            public Builder clearLeftEyebrowWidth() {

                this.leftEyebrowWidth_ = 0.0F;

                onChanged();

                return this;
            }

            private float rightEyebrowHight_;


            public float getRightEyebrowHight() {
                return this.rightEyebrowHight_;
            }


            public Builder setRightEyebrowHight(float value) {
                this.rightEyebrowHight_ = value;

                onChanged();


                return this;
            }


            public Builder clearRightEyebrowHight() {

                this.rightEyebrowHight_ = 0.0F;

                onChanged();

                return this;
            }

            private float rightEyebrowWidth_;


            public float getRightEyebrowWidth() {
                return this.rightEyebrowWidth_;
            }


            public Builder setRightEyebrowWidth(float value) {
                this.rightEyebrowWidth_ = value;

                onChanged();


                return this;
            }


            public Builder clearRightEyebrowWidth() {

                this.rightEyebrowWidth_ = 0.0F;

                onChanged();

                return this;
            }

            private float eyeOuterCorner_;


            public float getEyeOuterCorner() {
                return this.eyeOuterCorner_;
            }


            public Builder setEyeOuterCorner(float value) {
                this.eyeOuterCorner_ = value;

                onChanged();


                return this;
            }


            public Builder clearEyeOuterCorner() {

                this.eyeOuterCorner_ = 0.0F;

                onChanged();

                return this;
            }

            private float eyeInnerCorner_;


            public float getEyeInnerCorner() {
                return this.eyeInnerCorner_;
            }


            public Builder setEyeInnerCorner(float value) {
                this.eyeInnerCorner_ = value;

                onChanged();


                return this;
            }


            public Builder clearEyeInnerCorner() {

                this.eyeInnerCorner_ = 0.0F;

                onChanged();

                return this;
            }

            private float leftEyeHight_;


            public float getLeftEyeHight() {
                return this.leftEyeHight_;
            }


            public Builder setLeftEyeHight(float value) {
                this.leftEyeHight_ = value;

                onChanged();


                return this;
            }


            public Builder clearLeftEyeHight() {

                this.leftEyeHight_ = 0.0F;

                onChanged();

                return this;
            }

            private float leftEyeWidth_;


            public float getLeftEyeWidth() {
                return this.leftEyeWidth_;
            }


            public Builder setLeftEyeWidth(float value) {
                this.leftEyeWidth_ = value;

                onChanged();


                return this;
            }


            public Builder clearLeftEyeWidth() {

                this.leftEyeWidth_ = 0.0F;

                onChanged();

                return this;
            }

            private float rightEyeHight_;


            public float getRightEyeHight() {
                return this.rightEyeHight_;
            }


            public Builder setRightEyeHight(float value) {
                this.rightEyeHight_ = value;

                onChanged();


                return this;
            }


            public Builder clearRightEyeHight() {

                this.rightEyeHight_ = 0.0F;

                onChanged();

                return this;
            }

            private float rightEyeWidth_;


            public float getRightEyeWidth() {
                return this.rightEyeWidth_;
            }


            public Builder setRightEyeWidth(float value) {
                this.rightEyeWidth_ = value;

                onChanged();


                return this;
            }


            public Builder clearRightEyeWidth() {

                this.rightEyeWidth_ = 0.0F;

                onChanged();

                return this;
            }

            private float eyeWheelDistance_;


            public float getEyeWheelDistance() {
                return this.eyeWheelDistance_;
            }


            public Builder setEyeWheelDistance(float value) {
                this.eyeWheelDistance_ = value;

                onChanged();


                return this;
            }


            public Builder clearEyeWheelDistance() {

                this.eyeWheelDistance_ = 0.0F;

                onChanged();

                return this;
            }

            private float noseBridgeVerticalHeight_;


            public float getNoseBridgeVerticalHeight() {
                return this.noseBridgeVerticalHeight_;
            }


            public Builder setNoseBridgeVerticalHeight(float value) {
                this.noseBridgeVerticalHeight_ = value;

                onChanged();


                return this;
            }


            public Builder clearNoseBridgeVerticalHeight() {

                this.noseBridgeVerticalHeight_ = 0.0F;

                onChanged();

                return this;
            }

            private float noseBridgeHorizontalHeight_;


            public float getNoseBridgeHorizontalHeight() {
                return this.noseBridgeHorizontalHeight_;
            }


            public Builder setNoseBridgeHorizontalHeight(float value) {
                this.noseBridgeHorizontalHeight_ = value;

                onChanged();


                return this;
            }


            public Builder clearNoseBridgeHorizontalHeight() {

                this.noseBridgeHorizontalHeight_ = 0.0F;

                onChanged();

                return this;
            }

            private float noseBridgeAngle_;


            public float getNoseBridgeAngle() {
                return this.noseBridgeAngle_;
            }


            public Builder setNoseBridgeAngle(float value) {
                this.noseBridgeAngle_ = value;

                onChanged();


                return this;
            }


            public Builder clearNoseBridgeAngle() {

                this.noseBridgeAngle_ = 0.0F;

                onChanged();

                return this;
            }

            private float noseCuspAngle_;


            public float getNoseCuspAngle() {
                return this.noseCuspAngle_;
            }


            public Builder setNoseCuspAngle(float value) {
                this.noseCuspAngle_ = value;

                onChanged();


                return this;
            }


            public Builder clearNoseCuspAngle() {

                this.noseCuspAngle_ = 0.0F;

                onChanged();

                return this;
            }

            /**
             * Builder copy of lip height, field 16.
             */
            private float lipHeight_;


            public float getLipHeight() {
                return this.lipHeight_;
            }


            /**
             * Stores the value as given; zero here makes writeTo skip the field.
             */
            public Builder setLipHeight(float value) {
                this.lipHeight_ = value;

                onChanged();


                return this;
            }


            public Builder clearLipHeight() {

                this.lipHeight_ = 0.0F;

                onChanged();

                return this;
            }

            private float lipWidth_;


            public float getLipWidth() {
                return this.lipWidth_;
            }


            public Builder setLipWidth(float value) {
                this.lipWidth_ = value;

                onChanged();


                return this;
            }


            public Builder clearLipWidth() {

                this.lipWidth_ = 0.0F;

                onChanged();

                return this;
            }

            private float topArea_;


            public float getTopArea() {
                return this.topArea_;
            }


            public Builder setTopArea(float value) {
                this.topArea_ = value;

                onChanged();


                return this;
            }


            public Builder clearTopArea() {

                this.topArea_ = 0.0F;

                onChanged();

                return this;
            }

            private float middleArea_;


            public float getMiddleArea() {
                return this.middleArea_;
            }


            public Builder setMiddleArea(float value) {
                this.middleArea_ = value;

                onChanged();


                return this;
            }


            public Builder clearMiddleArea() {

                this.middleArea_ = 0.0F;

                onChanged();

                return this;
            }

            private float bottomArea_;


            public float getBottomArea() {
                return this.bottomArea_;
            }


            public Builder setBottomArea(float value) {
                this.bottomArea_ = value;

                onChanged();


                return this;
            }


            public Builder clearBottomArea() {

                this.bottomArea_ = 0.0F;

                onChanged();

                return this;
            }

            private float oneRange_;


            public float getOneRange() {
                return this.oneRange_;
            }


            public Builder setOneRange(float value) {
                this.oneRange_ = value;

                onChanged();


                return this;
            }


            public Builder clearOneRange() {

                this.oneRange_ = 0.0F;

                onChanged();

                return this;
            }

            private float twoRange_;


            public float getTwoRange() {
                return this.twoRange_;
            }


            public Builder setTwoRange(float value) {
                this.twoRange_ = value;

                onChanged();


                return this;
            }


            public Builder clearTwoRange() {

                this.twoRange_ = 0.0F;

                onChanged();

                return this;
            }

            private float threeRange_;


            public float getThreeRange() {
                return this.threeRange_;
            }


            public Builder setThreeRange(float value) {
                this.threeRange_ = value;

                onChanged();


                return this;
            }


            public Builder clearThreeRange() {

                this.threeRange_ = 0.0F;

                onChanged();

                return this;
            }

            private float fourRange_;


            public float getFourRange() {
                return this.fourRange_;
            }


            public Builder setFourRange(float value) {
                this.fourRange_ = value;

                onChanged();


                return this;
            }


            public Builder clearFourRange() {

                this.fourRange_ = 0.0F;

                onChanged();

                return this;
            }

            private float fiveRange_;


            public float getFiveRange() {
                return this.fiveRange_;
            }


            /**
             * Setter for the last field, 25; same behaviour as the other float setters.
             */
            public Builder setFiveRange(float value) {
                this.fiveRange_ = value;

                onChanged();


                return this;
            }


            /**
             * Resets field 25 to zero and marks the builder changed.
             */
            public Builder clearFiveRange() {

                this.fiveRange_ = 0.0F;

                onChanged();

                return this;
            }


            /**
             * Replaces unknown fields through the proto3 variant of the base method.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {

                return super.setUnknownFieldsProto3(unknownFields);
            }


            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {

                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared all-zero ModelData, compared by identity in mergeFrom and toBuilder.
         */
        private static final ModelData DEFAULT_INSTANCE = new ModelData();


        public UserModels.ModelData getDefaultInstanceForType() {

            return DEFAULT_INSTANCE;
        }

        public static ModelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser whose parsePartialFrom runs the stream constructor.
         */
        private static final Parser<ModelData> PARSER = new AbstractParser<ModelData>() {

            public UserModels.ModelData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

                return new UserModels.ModelData(input, extensionRegistry);
            }
        };


        /**
         * Gives callers the shared ModelData parser without an instance.
         */
        public static Parser<ModelData> parser() {
            return PARSER;
        }


        public Parser<ModelData> getParserForType() {

            return PARSER;
        }
    }


    /**
     * Read-only view of the twenty-five floats, shared by ModelData and its Builder.
     */
    public static interface ModelDataOrBuilder
            extends MessageOrBuilder {
        float getLeftEyebrowHight();


        float getLeftEyebrowWidth();


        float getRightEyebrowHight();


        float getRightEyebrowWidth();


        float getEyeOuterCorner();


        float getEyeInnerCorner();


        float getLeftEyeHight();


        float getLeftEyeWidth();


        float getRightEyeHight();


        float getRightEyeWidth();


        float getEyeWheelDistance();


        float getNoseBridgeVerticalHeight();


        float getNoseBridgeHorizontalHeight();


        float getNoseBridgeAngle();


        float getNoseCuspAngle();


        float getLipHeight();


        float getLipWidth();


        float getTopArea();


        float getMiddleArea();


        float getBottomArea();


        float getOneRange();


        float getTwoRange();


        float getThreeRange();


        float getFourRange();


        float getFiveRange();
    }
}
