/*
 * Defines the twenty-one unary calls of service syroTor.syroTor, which exchange MobileGateway
 * protobuf-lite messages, and serves both clients and servers. Each call's MethodDescriptor is
 * built once on first use, cached in a volatile static field, and reused by the async, blocking
 * and future stubs that open calls on a Channel. On the server, bindService pairs every descriptor
 * with a MethodHandlers object holding a METHODID number, and its switch forwards each request to
 * the matching AsyncService method. getServiceDescriptor collects all descriptors under
 * SERVICE_NAME, so the getters, ids, switch and binding list must stay in step.
 */
package syroTor;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.CallOptions;

/**
 * Only a holder of static members and nested types. The stubs, the server base class and the
 * handler class all reach the shared descriptors through its static getters, so no state lives in
 * instances.
 */
public final class syroTorGrpc {

  /**
   * The private constructor keeps the class from being instantiated, because every member is
   * static or a nested type.
   */
  private syroTorGrpc() {}

  /**
   * Also the name passed to ServiceDescriptor.newBuilder in getServiceDescriptor. Every full
   * method name below begins with this text followed by a slash, as in syroTor.syroTor/Login.
   */
  public static final String SERVICE_NAME = "syroTor.syroTor";

  /**
   * Cache for the HealthCheck descriptor, null until the getter first runs and never reset
   * afterwards. It is volatile so that a thread reading a non-null value also sees the descriptor
   * fully built, without taking the lock.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Empty_Request,
      MobileGateway.String_Response> getHealthCheckMethod;

  /**
   * Returns the one shared HealthCheck descriptor using double-checked locking. It reads without a
   * lock first, reads again under the class lock, and builds only if both reads saw null. Every
   * later call returns the cached object, so stubs and server work with the same instance, and
   * bindService depends on that identity.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Empty_Request,
      MobileGateway.String_Response> getHealthCheckMethod() {
    // Local copy of the field, so the fast path reads the volatile field once instead of twice.
    io.grpc.MethodDescriptor<MobileGateway.Empty_Request, MobileGateway.String_Response> getHealthCheckMethod;
    // Fast path: once the descriptor exists, callers return from here without ever taking the
    // lock.
    if ((getHealthCheckMethod = syroTorGrpc.getHealthCheckMethod) == null) {
      // Locks on the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call this
      // getter while it already holds the lock.
      synchronized (syroTorGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor between the first read and entering the monitor. Without this check, two
        // threads could each publish a different descriptor object.
        if ((getHealthCheckMethod = syroTorGrpc.getHealthCheckMethod) == null) {
          // The field and the local are set in one expression, so the return below never rereads
          // the volatile field. generateFullMethodName joins service and method with a slash,
          // giving "syroTor.syroTor/HealthCheck". Client and
          // server match calls on that exact string. The service part repeats SERVICE_NAME and
          // must stay equal to it, or adding this method to the service descriptor fails.
          // setSampledToLocalTracing(true) makes calls of this method eligible for local trace
          // sampling. Each marshaller takes the message's default instance as a prototype and uses
          // it to encode outgoing and parse incoming bytes with the protobuf lite runtime.
          syroTorGrpc.getHealthCheckMethod = getHealthCheckMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Empty_Request, MobileGateway.String_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "HealthCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.String_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local, not the field. The local holds either the value read or the one just
    // built, so the result is never null.
    return getHealthCheckMethod;
  }

  /**
   * Cache for the SubcribeEvents descriptor. It is filled on the first call of
   * getSubcribeEventsMethod and is read afterwards by every stub call, the AsyncService default
   * and bindService.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request,
      MobileGateway.Empty_Response> getSubcribeEventsMethod;

  /**
   * Descriptor for the SubcribeEvents method, full name
   * "syroTor.syroTor/SubcribeEvents". The response type is the
   * payload-free Empty_Response, so callers learn the outcome only from the status.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request,
      MobileGateway.Empty_Response> getSubcribeEventsMethod() {
    // Holds one read of the cached field so that the null test and the return see the same value.
    io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request, MobileGateway.Empty_Response> getSubcribeEventsMethod;
    // If an earlier call already built the descriptor, this test fails and the lock below is
    // skipped.
    if ((getSubcribeEventsMethod = syroTorGrpc.getSubcribeEventsMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Second look under the lock. When two threads race here, only the first to enter builds;
        // the second finds the stored value and returns it.
        if ((getSubcribeEventsMethod = syroTorGrpc.getSubcribeEventsMethod) == null) {
          // UNARY means the stubs send exactly one SubcribeEvents_Request and expect exactly one
          // Empty_Response. MethodDescriptor.build rejects a missing type, name or marshaller, so
          // each of these setter calls is required.
          syroTorGrpc.getSubcribeEventsMethod = getSubcribeEventsMethod =
              io.grpc.MethodDescriptor.<MobileGateway.SubcribeEvents_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "SubcribeEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SubcribeEvents_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null on every path, because either the field already held a descriptor or one was just
    // built.
    return getSubcribeEventsMethod;
  }

  /**
   * Cached Register descriptor. The default register method in AsyncService also passes it when it
   * replies that the call is unimplemented.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Register_Request,
      MobileGateway.Register_Response> getRegisterMethod;

  /**
   * Descriptor for Register, full name
   * "syroTor.syroTor/Register", taking Register_Request and
   * returning Register_Response. It is built once and then shared by all stubs and the server
   * binding.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Register_Request,
      MobileGateway.Register_Response> getRegisterMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Register_Request, MobileGateway.Register_Response> getRegisterMethod;
    // Lock-free check. After the first successful build, this is the only test any caller runs.
    if ((getRegisterMethod = syroTorGrpc.getRegisterMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // The repeated null test under the lock ensures that at most one Register descriptor is
        // ever published.
        if ((getRegisterMethod = syroTorGrpc.getRegisterMethod) == null) {
          // Both marshallers come from ProtoLiteUtils and encode messages in protobuf binary form.
          // The client stub and the server handler agree on the encoding because both use this
          // same descriptor object.
          syroTorGrpc.getRegisterMethod = getRegisterMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Register_Request, MobileGateway.Register_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "Register"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Register_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Register_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller receives the same object once it is built.
    return getRegisterMethod;
  }

  /**
   * Cached ActiveAccount descriptor, used by all three stub kinds and by bindService through
   * METHODID_ACTIVE_ACCOUNT, value 3.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request,
      MobileGateway.ActiveAccount_Response> getActiveAccountMethod;

  /**
   * Descriptor for ActiveAccount, full name
   * "syroTor.syroTor/ActiveAccount". It is created lazily, under
   * the same class lock as every other getter.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request,
      MobileGateway.ActiveAccount_Response> getActiveAccountMethod() {
    // Local copy used for both null tests and for the return.
    io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request, MobileGateway.ActiveAccount_Response> getActiveAccountMethod;
    if ((getActiveAccountMethod = syroTorGrpc.getActiveAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Second check inside the synchronized block. The first check alone would let two threads
        // that both saw null each build a descriptor.
        if ((getActiveAccountMethod = syroTorGrpc.getActiveAccountMethod) == null) {
          // generateFullMethodName yields syroTor.syroTor/ActiveAccount here. bindService
          // registers that exact string, and a client sends it as the call path.
          syroTorGrpc.getActiveAccountMethod = getActiveAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.ActiveAccount_Request, MobileGateway.ActiveAccount_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "ActiveAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ActiveAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ActiveAccount_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the same instance on every call after the first build.
    return getActiveAccountMethod;
  }

  /**
   * Cached Login descriptor. METHODID_LOGIN, value 4, is paired with it in bindService.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Login_Request,
      MobileGateway.Login_Response> getLoginMethod;

  /**
   * Descriptor for Login, full name "syroTor.syroTor/Login",
   * with Login_Request in and Login_Response out.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Login_Request,
      MobileGateway.Login_Response> getLoginMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Login_Request, MobileGateway.Login_Response> getLoginMethod;
    // Returns early, without locking, once the Login descriptor is cached.
    if ((getLoginMethod = syroTorGrpc.getLoginMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again because the first test ran without the lock.
        if ((getLoginMethod = syroTorGrpc.getLoginMethod) == null) {
          // setSampledToLocalTracing(true) is set here as on every other descriptor in this class,
          // so local trace sampling treats all twenty-one calls alike.
          syroTorGrpc.getLoginMethod = getLoginMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Login_Request, MobileGateway.Login_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "Login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Login_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Login_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // The result is the shared Login descriptor, which the future stub's login also passes to
    // newCall.
    return getLoginMethod;
  }

  /**
   * Cached Logout descriptor. Its response type, Empty_Response, is shared with seven other calls,
   * but each call keeps its own descriptor and name.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Logout_Request,
      MobileGateway.Empty_Response> getLogoutMethod;

  /**
   * Descriptor for Logout, full name "syroTor.syroTor/Logout".
   * It replies with Empty_Response, so only the call status tells success from failure.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Logout_Request,
      MobileGateway.Empty_Response> getLogoutMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Logout_Request, MobileGateway.Empty_Response> getLogoutMethod;
    // Skips the lock whenever the field is already set.
    if ((getLogoutMethod = syroTorGrpc.getLogoutMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again under the monitor, where only one thread at a time can build.
        if ((getLogoutMethod = syroTorGrpc.getLogoutMethod) == null) {
          // The server matches calls on the full name syroTor.syroTor/Logout, not on message
          // types, so sharing Empty_Response with other calls does not affect routing.
          syroTorGrpc.getLogoutMethod = getLogoutMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Logout_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "Logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Logout_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the stored descriptor, or the one this thread just built.
    return getLogoutMethod;
  }

  /**
   * Cached LoginByAccessToken descriptor, paired in bindService with
   * METHODID_LOGIN_BY_ACCESS_TOKEN, value 6.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request,
      MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod;

  /**
   * Descriptor for LoginByAccessToken, full name
   * "syroTor.syroTor/LoginByAccessToken". The method part is
   * case-sensitive and must match the server exactly.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request,
      MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod() {
    io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request, MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod;
    // First, unlocked read of the cached descriptor.
    if ((getLoginByAccessTokenMethod = syroTorGrpc.getLoginByAccessTokenMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // A thread that waited on the lock sees the field a competing thread set and skips the
        // build.
        if ((getLoginByAccessTokenMethod = syroTorGrpc.getLoginByAccessTokenMethod) == null) {
          // Built inside the lock, so concurrent first callers wait here and then all receive this
          // one instance.
          syroTorGrpc.getLoginByAccessTokenMethod = getLoginByAccessTokenMethod =
              io.grpc.MethodDescriptor.<MobileGateway.LoginByAccessToken_Request, MobileGateway.LoginByAccessToken_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "LoginByAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LoginByAccessToken_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LoginByAccessToken_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginByAccessTokenMethod;
  }

  /**
   * Cached LinkAccount descriptor, dispatched on the server through METHODID_LINK_ACCOUNT, value
   * 7.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request,
      MobileGateway.LinkAccount_Response> getLinkAccountMethod;

  /**
   * Descriptor for LinkAccount, full name
   * "syroTor.syroTor/LinkAccount", with LinkAccount_Request in
   * and LinkAccount_Response out.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request,
      MobileGateway.LinkAccount_Response> getLinkAccountMethod() {
    io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request, MobileGateway.LinkAccount_Response> getLinkAccountMethod;
    // Unlocked test; non-null means LinkAccount was already built.
    if ((getLinkAccountMethod = syroTorGrpc.getLinkAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again under the lock to prevent a second build.
        if ((getLinkAccountMethod = syroTorGrpc.getLinkAccountMethod) == null) {
          // Takes LinkAccount_Request in and gives LinkAccount_Response out. The marshallers fix
          // these types, and the cast in MethodHandlers.invoke relies on them.
          syroTorGrpc.getLinkAccountMethod = getLinkAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.LinkAccount_Request, MobileGateway.LinkAccount_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "LinkAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LinkAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LinkAccount_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached LinkAccount descriptor.
    return getLinkAccountMethod;
  }

  /**
   * Cached RecoveryPasswordRequest descriptor, dispatched on the server through
   * METHODID_RECOVERY_PASSWORD_REQUEST, value 8.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request,
      MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod;

  /**
   * Descriptor for RecoveryPasswordRequest, full name
   * "syroTor.syroTor/RecoveryPasswordRequest". Both message
   * types repeat the word Request in their names, as in RecoveryPasswordRequest_Request.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request,
      MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod() {
    io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request, MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod;
    // Lock-free test of the cached RecoveryPasswordRequest descriptor.
    if ((getRecoveryPasswordRequestMethod = syroTorGrpc.getRecoveryPasswordRequestMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Rechecked while holding the class monitor.
        if ((getRecoveryPasswordRequestMethod = syroTorGrpc.getRecoveryPasswordRequestMethod) == null) {
          // The method part is the literal RecoveryPasswordRequest. If it were changed here only,
          // clients and the server would disagree on the path, and calls would fail as unknown
          // methods.
          syroTorGrpc.getRecoveryPasswordRequestMethod = getRecoveryPasswordRequestMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RecoveryPasswordRequest_Request, MobileGateway.RecoveryPasswordRequest_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "RecoveryPasswordRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordRequest_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordRequest_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the same descriptor to all callers.
    return getRecoveryPasswordRequestMethod;
  }

  /**
   * Cached RecoveryPasswordSubmit descriptor, paired with METHODID_RECOVERY_PASSWORD_SUBMIT, value
   * 9.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request,
      MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod;

  /**
   * Descriptor for RecoveryPasswordSubmit, full name
   * "syroTor.syroTor/RecoveryPasswordSubmit". It answers with
   * Empty_Response.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request,
      MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod() {
    // Single read of the volatile field.
    io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request, MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod;
    // Returns directly when RecoveryPasswordSubmit is already built.
    if ((getRecoveryPasswordSubmitMethod = syroTorGrpc.getRecoveryPasswordSubmitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // The second null test ensures that only one thread stores a descriptor.
        if ((getRecoveryPasswordSubmitMethod = syroTorGrpc.getRecoveryPasswordSubmitMethod) == null) {
          // Sends RecoveryPasswordSubmit_Request and receives Empty_Response, in the same unary
          // form as the other calls in this class.
          syroTorGrpc.getRecoveryPasswordSubmitMethod = getRecoveryPasswordSubmitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RecoveryPasswordSubmit_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "RecoveryPasswordSubmit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordSubmit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null result, shared by all callers.
    return getRecoveryPasswordSubmitMethod;
  }

  /**
   * Cached OpenGameLog descriptor, paired in bindService with METHODID_OPEN_GAME_LOG, value 10.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request,
      MobileGateway.Empty_Response> getOpenGameLogMethod;

  /**
   * Descriptor for OpenGameLog, full name
   * "syroTor.syroTor/OpenGameLog". The payload-free
   * Empty_Response means the server returns only a status.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request,
      MobileGateway.Empty_Response> getOpenGameLogMethod() {
    // Local copy of the cached OpenGameLog descriptor.
    io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request, MobileGateway.Empty_Response> getOpenGameLogMethod;
    // Fast path for every call after the first.
    if ((getOpenGameLogMethod = syroTorGrpc.getOpenGameLogMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again because another thread may have finished the build while this one waited.
        if ((getOpenGameLogMethod = syroTorGrpc.getOpenGameLogMethod) == null) {
          // Encodes OpenGameLog_Request and decodes Empty_Response with protobuf-lite marshallers,
          // as the async, blocking and future stubs all expect.
          syroTorGrpc.getOpenGameLogMethod = getOpenGameLogMethod =
              io.grpc.MethodDescriptor.<MobileGateway.OpenGameLog_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "OpenGameLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.OpenGameLog_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the OpenGameLog descriptor.
    return getOpenGameLogMethod;
  }

  /**
   * Cached InstallGameLog descriptor, paired with METHODID_INSTALL_GAME_LOG, value 11.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request,
      MobileGateway.Empty_Response> getInstallGameLogMethod;

  /**
   * Descriptor for InstallGameLog, full name
   * "syroTor.syroTor/InstallGameLog". It also answers with
   * Empty_Response.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request,
      MobileGateway.Empty_Response> getInstallGameLogMethod() {
    // Read once so that the check and the return agree.
    io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request, MobileGateway.Empty_Response> getInstallGameLogMethod;
    // No locking once InstallGameLog's descriptor exists.
    if ((getInstallGameLogMethod = syroTorGrpc.getInstallGameLogMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again under the class lock.
        if ((getInstallGameLogMethod = syroTorGrpc.getInstallGameLogMethod) == null) {
          // Worked name: the service part syroTor.syroTor and the method part InstallGameLog
          // become syroTor.syroTor/InstallGameLog.
          syroTorGrpc.getInstallGameLogMethod = getInstallGameLogMethod =
              io.grpc.MethodDescriptor.<MobileGateway.InstallGameLog_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "InstallGameLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.InstallGameLog_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or newly built InstallGameLog descriptor.
    return getInstallGameLogMethod;
  }

  /**
   * Cached GetProfile descriptor, paired with METHODID_GET_PROFILE, value 12.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request,
      MobileGateway.GetProfile_Response> getGetProfileMethod;

  /**
   * Descriptor for GetProfile, full name
   * "syroTor.syroTor/GetProfile". The getter's doubled "Get"
   * comes from prefixing the method name GetProfile.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request,
      MobileGateway.GetProfile_Response> getGetProfileMethod() {
    // Local snapshot of the volatile field.
    io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request, MobileGateway.GetProfile_Response> getGetProfileMethod;
    // Unlocked fast path for GetProfile.
    if ((getGetProfileMethod = syroTorGrpc.getGetProfileMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Second test under the monitor; only the first entering thread builds.
        if ((getGetProfileMethod = syroTorGrpc.getGetProfileMethod) == null) {
          // Builds the unary GetProfile descriptor with GetProfile_Request and GetProfile_Response
          // marshallers; its full name is syroTor.syroTor/GetProfile.
          syroTorGrpc.getGetProfileMethod = getGetProfileMethod =
              io.grpc.MethodDescriptor.<MobileGateway.GetProfile_Request, MobileGateway.GetProfile_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "GetProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.GetProfile_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.GetProfile_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the single GetProfile descriptor.
    return getGetProfileMethod;
  }

  /**
   * Cached SdkInit descriptor, dispatched through METHODID_SDK_INIT, value 13.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request,
      MobileGateway.SdkInit_Response> getSdkInitMethod;

  /**
   * Descriptor for SdkInit, full name "syroTor.syroTor/SdkInit",
   * with SdkInit_Request in and SdkInit_Response out.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request,
      MobileGateway.SdkInit_Response> getSdkInitMethod() {
    // One read of the cached field.
    io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request, MobileGateway.SdkInit_Response> getSdkInitMethod;
    // Returns at once when SdkInit is already set up.
    if ((getSdkInitMethod = syroTorGrpc.getSdkInitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again after the lock is acquired.
        if ((getSdkInitMethod = syroTorGrpc.getSdkInitMethod) == null) {
          // The full name is syroTor.syroTor/SdkInit. Its service part must equal SERVICE_NAME for
          // getServiceDescriptor to accept it.
          syroTorGrpc.getSdkInitMethod = getSdkInitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.SdkInit_Request, MobileGateway.SdkInit_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "SdkInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SdkInit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SdkInit_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Same SdkInit descriptor for every caller.
    return getSdkInitMethod;
  }

  /**
   * Cached ResendOTP descriptor, paired with METHODID_RESEND_OTP, value 14.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request,
      MobileGateway.ResendOTP_Response> getResendOTPMethod;

  /**
   * Descriptor for ResendOTP, full name
   * "syroTor.syroTor/ResendOTP". The upper-case OTP is part of
   * the wire name and must match the server exactly.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request,
      MobileGateway.ResendOTP_Response> getResendOTPMethod() {
    // Local copy of the field, read once.
    io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request, MobileGateway.ResendOTP_Response> getResendOTPMethod;
    // Lock-free check for ResendOTP.
    if ((getResendOTPMethod = syroTorGrpc.getResendOTPMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Rechecked under the shared class lock.
        if ((getResendOTPMethod = syroTorGrpc.getResendOTPMethod) == null) {
          // Unary descriptor with ResendOTP_Request in and ResendOTP_Response out, using the same
          // protobuf-lite encoding as the other calls.
          syroTorGrpc.getResendOTPMethod = getResendOTPMethod =
              io.grpc.MethodDescriptor.<MobileGateway.ResendOTP_Request, MobileGateway.ResendOTP_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "ResendOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ResendOTP_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ResendOTP_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached ResendOTP descriptor.
    return getResendOTPMethod;
  }

  /**
   * Cached RequestActive descriptor, paired with METHODID_REQUEST_ACTIVE, value 15.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request,
      MobileGateway.RequestActive_Response> getRequestActiveMethod;

  /**
   * Descriptor for RequestActive, full name
   * "syroTor.syroTor/RequestActive", with RequestActive_Request
   * in and RequestActive_Response out.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request,
      MobileGateway.RequestActive_Response> getRequestActiveMethod() {
    // Single read for the fast path.
    io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request, MobileGateway.RequestActive_Response> getRequestActiveMethod;
    // Skips the lock after the first build.
    if ((getRequestActiveMethod = syroTorGrpc.getRequestActiveMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Second check guards against a build another thread completed meanwhile.
        if ((getRequestActiveMethod = syroTorGrpc.getRequestActiveMethod) == null) {
          // The full name syroTor.syroTor/RequestActive is what the requestActive stub methods
          // send and what bindService registers.
          syroTorGrpc.getRequestActiveMethod = getRequestActiveMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RequestActive_Request, MobileGateway.RequestActive_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "RequestActive"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestActive_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestActive_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the RequestActive descriptor.
    return getRequestActiveMethod;
  }

  /**
   * Cached IAPInit descriptor. Its server id is METHODID_IAPINIT, value 16.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request,
      MobileGateway.IAPInit_Response> getIAPInitMethod;

  /**
   * Descriptor for IAPInit, full name "syroTor.syroTor/IAPInit".
   * The matching Java method on the stubs and service is named iAPInit.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request,
      MobileGateway.IAPInit_Response> getIAPInitMethod() {
    // One read of the cached IAPInit field.
    io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request, MobileGateway.IAPInit_Response> getIAPInitMethod;
    // Unlocked path once the field is set.
    if ((getIAPInitMethod = syroTorGrpc.getIAPInitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again inside the lock.
        if ((getIAPInitMethod = syroTorGrpc.getIAPInitMethod) == null) {
          // The full name is syroTor.syroTor/IAPInit, with IAPInit_Request and IAPInit_Response as
          // the message types.
          syroTorGrpc.getIAPInitMethod = getIAPInitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.IAPInit_Request, MobileGateway.IAPInit_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "IAPInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.IAPInit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.IAPInit_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared IAPInit descriptor.
    return getIAPInitMethod;
  }

  /**
   * Cached FinalizeIAP descriptor, paired with METHODID_FINALIZE_IAP, value 17.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request,
      MobileGateway.Empty_Response> getFinalizeIAPMethod;

  /**
   * Descriptor for FinalizeIAP, full name
   * "syroTor.syroTor/FinalizeIAP". It answers with
   * Empty_Response.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request,
      MobileGateway.Empty_Response> getFinalizeIAPMethod() {
    // Snapshot of the volatile field.
    io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request, MobileGateway.Empty_Response> getFinalizeIAPMethod;
    // Returns without locking once FinalizeIAP is built.
    if ((getFinalizeIAPMethod = syroTorGrpc.getFinalizeIAPMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // The null test under the lock ensures a single publication.
        if ((getFinalizeIAPMethod = syroTorGrpc.getFinalizeIAPMethod) == null) {
          // Unary call from FinalizeIAP_Request to Empty_Response, under the full name
          // syroTor.syroTor/FinalizeIAP.
          syroTorGrpc.getFinalizeIAPMethod = getFinalizeIAPMethod =
              io.grpc.MethodDescriptor.<MobileGateway.FinalizeIAP_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "FinalizeIAP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.FinalizeIAP_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached FinalizeIAP descriptor.
    return getFinalizeIAPMethod;
  }

  /**
   * Cached DeleteAccount descriptor, paired with METHODID_DELETE_ACCOUNT, value 18.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request,
      MobileGateway.Empty_Response> getDeleteAccountMethod;

  /**
   * Descriptor for DeleteAccount, full name
   * "syroTor.syroTor/DeleteAccount". Its Empty_Response reply
   * carries nothing, so the result is in the status alone.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request,
      MobileGateway.Empty_Response> getDeleteAccountMethod() {
    // Local copy for the checks and the return.
    io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request, MobileGateway.Empty_Response> getDeleteAccountMethod;
    // Fast path for DeleteAccount.
    if ((getDeleteAccountMethod = syroTorGrpc.getDeleteAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again while holding the class monitor.
        if ((getDeleteAccountMethod = syroTorGrpc.getDeleteAccountMethod) == null) {
          // Full name syroTor.syroTor/DeleteAccount, with DeleteAccount_Request in and
          // Empty_Response out.
          syroTorGrpc.getDeleteAccountMethod = getDeleteAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.DeleteAccount_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "DeleteAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.DeleteAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the DeleteAccount descriptor.
    return getDeleteAccountMethod;
  }

  /**
   * Cached ShowInfoGuestAccount descriptor, paired with METHODID_SHOW_INFO_GUEST_ACCOUNT, value
   * 19.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.ShowInfoGuestAccount_Request,
      MobileGateway.ShowInfoGuestAccount_Response> getShowInfoGuestAccountMethod;

  /**
   * Descriptor for ShowInfoGuestAccount, full name
   * "syroTor.syroTor/ShowInfoGuestAccount", with
   * ShowInfoGuestAccount_Request in and ShowInfoGuestAccount_Response out.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.ShowInfoGuestAccount_Request,
      MobileGateway.ShowInfoGuestAccount_Response> getShowInfoGuestAccountMethod() {
    // One read of the cached field.
    io.grpc.MethodDescriptor<MobileGateway.ShowInfoGuestAccount_Request, MobileGateway.ShowInfoGuestAccount_Response> getShowInfoGuestAccountMethod;
    // No lock once ShowInfoGuestAccount is built.
    if ((getShowInfoGuestAccountMethod = syroTorGrpc.getShowInfoGuestAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again under the lock.
        if ((getShowInfoGuestAccountMethod = syroTorGrpc.getShowInfoGuestAccountMethod) == null) {
          // The full name is syroTor.syroTor/ShowInfoGuestAccount, with protobuf-lite marshallers
          // for its two message types.
          syroTorGrpc.getShowInfoGuestAccountMethod = getShowInfoGuestAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.ShowInfoGuestAccount_Request, MobileGateway.ShowInfoGuestAccount_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "ShowInfoGuestAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ShowInfoGuestAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ShowInfoGuestAccount_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared ShowInfoGuestAccount descriptor.
    return getShowInfoGuestAccountMethod;
  }

  /**
   * Cache for the CatchLogSDK descriptor. Like every field of this kind, it is written only inside
   * the synchronized block of its getter.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request,
      MobileGateway.Empty_Response> getCatchLogSDKMethod;

  /**
   * Descriptor for CatchLogSDK, full name
   * "syroTor.syroTor/CatchLogSDK". It is the last of the 21
   * methods and pairs with METHODID_CATCH_LOG_SDK, value 20.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request,
      MobileGateway.Empty_Response> getCatchLogSDKMethod() {
    // Local copy of the CatchLogSDK field.
    io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request, MobileGateway.Empty_Response> getCatchLogSDKMethod;
    // Unlocked fast path.
    if ((getCatchLogSDKMethod = syroTorGrpc.getCatchLogSDKMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Checked again under the class lock.
        if ((getCatchLogSDKMethod = syroTorGrpc.getCatchLogSDKMethod) == null) {
          // Builds the unary descriptor syroTor.syroTor/CatchLogSDK, with CatchLogSDK_Request in
          // and Empty_Response out.
          syroTorGrpc.getCatchLogSDKMethod = getCatchLogSDKMethod =
              io.grpc.MethodDescriptor.<MobileGateway.CatchLogSDK_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "syroTor.syroTor", "CatchLogSDK"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.CatchLogSDK_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the CatchLogSDK descriptor; getServiceDescriptor adds it last.
    return getCatchLogSDKMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static syroTorStub newStub(io.grpc.Channel channel) {
    // Passes an anonymous factory to AbstractStub.newStub, which calls it with the channel and
    // default call options. The factory is how the library reaches the private syroTorStub
    // constructor.
    return syroTorStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<syroTorStub>() {
          // Invoked by the library to build the stub from the given channel and options.
          @java.lang.Override
          public syroTorStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
            return new syroTorStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static syroTorBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but it yields a blocking stub whose methods wait for the
    // reply on the calling thread.
    return syroTorBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<syroTorBlockingStub>() {
          // Creates the blocking stub from the channel and options chosen by the library.
          @java.lang.Override
          public syroTorBlockingStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
            return new syroTorBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static syroTorFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, for a stub whose methods return ListenableFuture objects instead
    // of taking observers.
    return syroTorFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<syroTorFutureStub>() {
          // Creates the future stub from the channel and options chosen by the library.
          @java.lang.Override
          public syroTorFutureStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
            return new syroTorFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Base class for server implementations. A subclass overrides the AsyncService methods it
   * serves, and any it leaves alone reply through the interface defaults.
   */
  public static abstract class syroTorImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change the binding. It hands this object to the static
     * bindService, which wires every call of the service to it.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return syroTorGrpc.bindService(this);
    }
  }

  /**
   * Server-side contract with one default method per call. Each default replies through
   * asyncUnimplementedUnaryCall, which closes the call with the UNIMPLEMENTED status, so an
   * implementation runs even if it overrides only some methods.
   */
  public interface AsyncService {

    /**
     * Default reply for HealthCheck. An override must finish the call through responseObserver,
     * normally with onNext followed by onCompleted, or with onError.
     */
    default void healthCheck(MobileGateway.Empty_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.String_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHealthCheckMethod(), responseObserver);
    }

    /**
     * The request argument is ignored by every default and is read only by overriding
     * implementations.
     */
    default void subcribeEvents(MobileGateway.SubcribeEvents_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubcribeEventsMethod(), responseObserver);
    }

    /**
     * Passes getRegisterMethod() so that the UNIMPLEMENTED status names the Register call.
     */
    default void register(MobileGateway.Register_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Register_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterMethod(), responseObserver);
    }

    default void activeAccount(MobileGateway.ActiveAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getActiveAccountMethod(), responseObserver);
    }

    /**
     * An override receives a Login_Request that the descriptor's request marshaller has already
     * parsed.
     */
    default void login(MobileGateway.Login_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Login_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    /**
     * Logout replies with Empty_Response, so an override typically sends an empty message and then
     * completes, or signals an error status.
     */
    default void logout(MobileGateway.Logout_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    default void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginByAccessTokenMethod(), responseObserver);
    }

    default void linkAccount(MobileGateway.LinkAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLinkAccountMethod(), responseObserver);
    }

    default void recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRecoveryPasswordRequestMethod(), responseObserver);
    }

    default void recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRecoveryPasswordSubmitMethod(), responseObserver);
    }

    default void openGameLog(MobileGateway.OpenGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOpenGameLogMethod(), responseObserver);
    }

    default void installGameLog(MobileGateway.InstallGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInstallGameLogMethod(), responseObserver);
    }

    /**
     * Named getProfile, without the doubled prefix of its descriptor getter. The dispatch switch
     * calls it for METHODID_GET_PROFILE.
     */
    default void getProfile(MobileGateway.GetProfile_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetProfileMethod(), responseObserver);
    }

    default void sdkInit(MobileGateway.SdkInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSdkInitMethod(), responseObserver);
    }

    default void resendOTP(MobileGateway.ResendOTP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResendOTPMethod(), responseObserver);
    }

    default void requestActive(MobileGateway.RequestActive_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestActiveMethod(), responseObserver);
    }

    /**
     * Called by the dispatch switch for METHODID_IAPINIT; the Java name differs from the wire name
     * IAPInit only in its first letter.
     */
    default void iAPInit(MobileGateway.IAPInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIAPInitMethod(), responseObserver);
    }

    default void finalizeIAP(MobileGateway.FinalizeIAP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFinalizeIAPMethod(), responseObserver);
    }

    default void deleteAccount(MobileGateway.DeleteAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteAccountMethod(), responseObserver);
    }

    default void showInfoGuestAccount(MobileGateway.ShowInfoGuestAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ShowInfoGuestAccount_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getShowInfoGuestAccountMethod(), responseObserver);
    }

    /**
     * Last default; the dispatch switch reaches it through METHODID_CATCH_LOG_SDK.
     */
    default void catchLogSDK(MobileGateway.CatchLogSDK_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCatchLogSDKMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service syroTor.
   */
  public static final class syroTorStub
      extends io.grpc.stub.AbstractAsyncStub<syroTorStub> {
    /**
     * Private, so instances come only from newStub and from build.
     */
    private syroTorStub(
        io.grpc.Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library's with* methods, such as withDeadline, to make a copy with changed
     * call options. The existing stub is left unchanged.
     */
    @java.lang.Override
    protected syroTorStub build(
        io.grpc.Channel channel, CallOptions callOptions) {
      return new syroTorStub(channel, callOptions);
    }

    /**
     * Starts the call and returns at once. The String_Response arrives later on responseObserver
     * through onNext and onCompleted, or an error arrives through onError.
     */
    public void healthCheck(MobileGateway.Empty_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.String_Response> responseObserver) {
      // Each invocation creates a new ClientCall that carries this stub's current call options,
      // such as a deadline.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request, responseObserver);
    }

    public void subcribeEvents(MobileGateway.SubcribeEvents_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubcribeEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Nonblocking Register call; the observer's callbacks may run on a different thread from the
     * caller.
     */
    public void register(MobileGateway.Register_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Register_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request, responseObserver);
    }

    public void activeAccount(MobileGateway.ActiveAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getActiveAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends one Login_Request. The single Login_Response, or the failure status, is delivered to
     * responseObserver.
     */
    public void login(MobileGateway.Login_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Login_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void logout(MobileGateway.Logout_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the cached LoginByAccessToken descriptor, so repeated calls do not rebuild it.
     */
    public void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginByAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void linkAccount(MobileGateway.LinkAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLinkAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRecoveryPasswordRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRecoveryPasswordSubmitMethod(), getCallOptions()), request, responseObserver);
    }

    public void openGameLog(MobileGateway.OpenGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getOpenGameLogMethod(), getCallOptions()), request, responseObserver);
    }

    public void installGameLog(MobileGateway.InstallGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInstallGameLogMethod(), getCallOptions()), request, responseObserver);
    }

    public void getProfile(MobileGateway.GetProfile_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request, responseObserver);
    }

    public void sdkInit(MobileGateway.SdkInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSdkInitMethod(), getCallOptions()), request, responseObserver);
    }

    public void resendOTP(MobileGateway.ResendOTP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResendOTPMethod(), getCallOptions()), request, responseObserver);
    }

    public void requestActive(MobileGateway.RequestActive_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRequestActiveMethod(), getCallOptions()), request, responseObserver);
    }

    public void iAPInit(MobileGateway.IAPInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIAPInitMethod(), getCallOptions()), request, responseObserver);
    }

    public void finalizeIAP(MobileGateway.FinalizeIAP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFinalizeIAPMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteAccount(MobileGateway.DeleteAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void showInfoGuestAccount(MobileGateway.ShowInfoGuestAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ShowInfoGuestAccount_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getShowInfoGuestAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Nonblocking CatchLogSDK call. Success shows as onCompleted after an Empty_Response.
     */
    public void catchLogSDK(MobileGateway.CatchLogSDK_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCatchLogSDKMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service syroTor.
   */
  public static final class syroTorBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<syroTorBlockingStub> {
    /**
     * Private; blocking stubs come from newBlockingStub or from build.
     */
    private syroTorBlockingStub(
        io.grpc.Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the blocking stub with new call options for the library's with* methods.
     */
    @java.lang.Override
    protected syroTorBlockingStub build(
        io.grpc.Channel channel, CallOptions callOptions) {
      return new syroTorBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives. A failed call surfaces as a
     * StatusRuntimeException instead of a return value.
     */
    public MobileGateway.String_Response healthCheck(MobileGateway.Empty_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getHealthCheckMethod(), getCallOptions(), request);
    }

    /**
     * Returns the Empty_Response on success. It carries no fields, so returning normally is itself
     * the signal of success.
     */
    public MobileGateway.Empty_Response subcribeEvents(MobileGateway.SubcribeEvents_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubcribeEventsMethod(), getCallOptions(), request);
    }

    public MobileGateway.Register_Response register(MobileGateway.Register_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterMethod(), getCallOptions(), request);
    }

    public MobileGateway.ActiveAccount_Response activeAccount(MobileGateway.ActiveAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getActiveAccountMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the Login_Response. The stub's deadline, if set through withDeadline, bounds how
     * long it waits.
     */
    public MobileGateway.Login_Response login(MobileGateway.Login_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    /**
     * Returns normally only on success; any error status is thrown.
     */
    public MobileGateway.Empty_Response logout(MobileGateway.Logout_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }

    public MobileGateway.LoginByAccessToken_Response loginByAccessToken(MobileGateway.LoginByAccessToken_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginByAccessTokenMethod(), getCallOptions(), request);
    }

    public MobileGateway.LinkAccount_Response linkAccount(MobileGateway.LinkAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLinkAccountMethod(), getCallOptions(), request);
    }

    public MobileGateway.RecoveryPasswordRequest_Response recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRecoveryPasswordRequestMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRecoveryPasswordSubmitMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response openGameLog(MobileGateway.OpenGameLog_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getOpenGameLogMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response installGameLog(MobileGateway.InstallGameLog_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInstallGameLogMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetProfile call that returns the parsed GetProfile_Response.
     */
    public MobileGateway.GetProfile_Response getProfile(MobileGateway.GetProfile_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetProfileMethod(), getCallOptions(), request);
    }

    public MobileGateway.SdkInit_Response sdkInit(MobileGateway.SdkInit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSdkInitMethod(), getCallOptions(), request);
    }

    public MobileGateway.ResendOTP_Response resendOTP(MobileGateway.ResendOTP_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResendOTPMethod(), getCallOptions(), request);
    }

    public MobileGateway.RequestActive_Response requestActive(MobileGateway.RequestActive_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRequestActiveMethod(), getCallOptions(), request);
    }

    public MobileGateway.IAPInit_Response iAPInit(MobileGateway.IAPInit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIAPInitMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response finalizeIAP(MobileGateway.FinalizeIAP_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFinalizeIAPMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response deleteAccount(MobileGateway.DeleteAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteAccountMethod(), getCallOptions(), request);
    }

    public MobileGateway.ShowInfoGuestAccount_Response showInfoGuestAccount(MobileGateway.ShowInfoGuestAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getShowInfoGuestAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CatchLogSDK call; an error status is thrown rather than returned.
     */
    public MobileGateway.Empty_Response catchLogSDK(MobileGateway.CatchLogSDK_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCatchLogSDKMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service syroTor.
   */
  public static final class syroTorFutureStub
      extends io.grpc.stub.AbstractFutureStub<syroTorFutureStub> {
    /**
     * Private; future stubs come from newFutureStub or from build.
     */
    private syroTorFutureStub(
        io.grpc.Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the future stub with new call options for the library's with* methods.
     */
    @java.lang.Override
    protected syroTorFutureStub build(
        io.grpc.Channel channel, CallOptions callOptions) {
      return new syroTorFutureStub(channel, callOptions);
    }

    /**
     * Returns a ListenableFuture at once. It completes with the String_Response or fails with the
     * call's status, and cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.String_Response> healthCheck(
        MobileGateway.Empty_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request);
    }

    /**
     * The future completes with an Empty_Response when SubcribeEvents succeeds.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> subcribeEvents(
        MobileGateway.SubcribeEvents_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubcribeEventsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Register_Response> register(
        MobileGateway.Register_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.ActiveAccount_Response> activeAccount(
        MobileGateway.ActiveAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getActiveAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Login_Response> login(
        MobileGateway.Login_Request request) {
      // Starts the Login call and returns its future without waiting.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> logout(
        MobileGateway.Logout_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.LoginByAccessToken_Response> loginByAccessToken(
        MobileGateway.LoginByAccessToken_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginByAccessTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.LinkAccount_Response> linkAccount(
        MobileGateway.LinkAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLinkAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.RecoveryPasswordRequest_Response> recoveryPasswordRequest(
        MobileGateway.RecoveryPasswordRequest_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRecoveryPasswordRequestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> recoveryPasswordSubmit(
        MobileGateway.RecoveryPasswordSubmit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRecoveryPasswordSubmitMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> openGameLog(
        MobileGateway.OpenGameLog_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getOpenGameLogMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> installGameLog(
        MobileGateway.InstallGameLog_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInstallGameLogMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.GetProfile_Response> getProfile(
        MobileGateway.GetProfile_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.SdkInit_Response> sdkInit(
        MobileGateway.SdkInit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSdkInitMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.ResendOTP_Response> resendOTP(
        MobileGateway.ResendOTP_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResendOTPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.RequestActive_Response> requestActive(
        MobileGateway.RequestActive_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRequestActiveMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.IAPInit_Response> iAPInit(
        MobileGateway.IAPInit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIAPInitMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> finalizeIAP(
        MobileGateway.FinalizeIAP_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFinalizeIAPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> deleteAccount(
        MobileGateway.DeleteAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.ShowInfoGuestAccount_Response> showInfoGuestAccount(
        MobileGateway.ShowInfoGuestAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getShowInfoGuestAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> catchLogSDK(
        MobileGateway.CatchLogSDK_Request request) {
      // Future-based CatchLogSDK call using the shared descriptor.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCatchLogSDKMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch numbers for MethodHandlers. Each must be distinct and must appear both in bindService
   * and in the invoke switch. They follow the order of the descriptor getters, from 0 for
   * HealthCheck to 20 for CatchLogSDK.
   */
  private static final int METHODID_HEALTH_CHECK = 0;
  private static final int METHODID_SUBCRIBE_EVENTS = 1;
  private static final int METHODID_REGISTER = 2;
  private static final int METHODID_ACTIVE_ACCOUNT = 3;
  private static final int METHODID_LOGIN = 4;
  private static final int METHODID_LOGOUT = 5;
  private static final int METHODID_LOGIN_BY_ACCESS_TOKEN = 6;
  private static final int METHODID_LINK_ACCOUNT = 7;
  private static final int METHODID_RECOVERY_PASSWORD_REQUEST = 8;
  private static final int METHODID_RECOVERY_PASSWORD_SUBMIT = 9;
  private static final int METHODID_OPEN_GAME_LOG = 10;
  private static final int METHODID_INSTALL_GAME_LOG = 11;
  private static final int METHODID_GET_PROFILE = 12;
  private static final int METHODID_SDK_INIT = 13;
  private static final int METHODID_RESEND_OTP = 14;
  private static final int METHODID_REQUEST_ACTIVE = 15;
  private static final int METHODID_IAPINIT = 16;
  private static final int METHODID_FINALIZE_IAP = 17;
  private static final int METHODID_DELETE_ACCOUNT = 18;
  private static final int METHODID_SHOW_INFO_GUEST_ACCOUNT = 19;
  /**
   * Highest id. Another call would need number 21, a case in invoke, and an addMethod in both
   * bindService and getServiceDescriptor.
   */
  private static final int METHODID_CATCH_LOG_SDK = 20;

  /**
   * One object per bound call. It implements all four ServerCalls handler interfaces, but
   * bindService wraps it only with asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation passed to bindService. Every handler created for that binding shares this
     * one object, so it may receive concurrent calls.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the case run in the unary invoke; fixed at construction.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the library for each unary call after the request is parsed. It forwards the
     * request and observer to the AsyncService method chosen by methodId.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts in each case hold only because bindService pairs each id with the descriptor
      // whose marshaller produces that request type. A mismatched id would throw
      // ClassCastException on the request cast.
      switch (methodId) {
        // Example: a HealthCheck request arrives at the handler built with id 0, matches this
        // case, and is passed to healthCheck as an Empty_Request.
        case METHODID_HEALTH_CHECK:
          serviceImpl.healthCheck((MobileGateway.Empty_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.String_Response>) responseObserver);
          break;
        case METHODID_SUBCRIBE_EVENTS:
          serviceImpl.subcribeEvents((MobileGateway.SubcribeEvents_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_REGISTER:
          serviceImpl.register((MobileGateway.Register_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Register_Response>) responseObserver);
          break;
        case METHODID_ACTIVE_ACCOUNT:
          serviceImpl.activeAccount((MobileGateway.ActiveAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((MobileGateway.Login_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Login_Response>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((MobileGateway.Logout_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_LOGIN_BY_ACCESS_TOKEN:
          serviceImpl.loginByAccessToken((MobileGateway.LoginByAccessToken_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response>) responseObserver);
          break;
        case METHODID_LINK_ACCOUNT:
          serviceImpl.linkAccount((MobileGateway.LinkAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response>) responseObserver);
          break;
        case METHODID_RECOVERY_PASSWORD_REQUEST:
          serviceImpl.recoveryPasswordRequest((MobileGateway.RecoveryPasswordRequest_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response>) responseObserver);
          break;
        case METHODID_RECOVERY_PASSWORD_SUBMIT:
          serviceImpl.recoveryPasswordSubmit((MobileGateway.RecoveryPasswordSubmit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_OPEN_GAME_LOG:
          serviceImpl.openGameLog((MobileGateway.OpenGameLog_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_INSTALL_GAME_LOG:
          serviceImpl.installGameLog((MobileGateway.InstallGameLog_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_GET_PROFILE:
          serviceImpl.getProfile((MobileGateway.GetProfile_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response>) responseObserver);
          break;
        case METHODID_SDK_INIT:
          serviceImpl.sdkInit((MobileGateway.SdkInit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response>) responseObserver);
          break;
        case METHODID_RESEND_OTP:
          serviceImpl.resendOTP((MobileGateway.ResendOTP_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response>) responseObserver);
          break;
        case METHODID_REQUEST_ACTIVE:
          serviceImpl.requestActive((MobileGateway.RequestActive_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response>) responseObserver);
          break;
        case METHODID_IAPINIT:
          serviceImpl.iAPInit((MobileGateway.IAPInit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response>) responseObserver);
          break;
        case METHODID_FINALIZE_IAP:
          serviceImpl.finalizeIAP((MobileGateway.FinalizeIAP_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_DELETE_ACCOUNT:
          serviceImpl.deleteAccount((MobileGateway.DeleteAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_SHOW_INFO_GUEST_ACCOUNT:
          serviceImpl.showInfoGuestAccount((MobileGateway.ShowInfoGuestAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.ShowInfoGuestAccount_Response>) responseObserver);
          break;
        case METHODID_CATCH_LOG_SDK:
          serviceImpl.catchLogSDK((MobileGateway.CatchLogSDK_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        // Reached only by a handler built with an id outside 0 to 20, and bindService never builds
        // one.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for streaming calls, which must return a request observer. No call of this
     * service streams, so the switch has only the default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          // Throws for any id, since no streaming ids exist.
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition from the shared service descriptor and adds one handler per call.
   * asyncUnaryCall wraps each handler so that it receives one parsed request and sends the single
   * response the implementation emits.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // build() checks that the bound methods match the descriptor's methods by full name and by
    // identical instance. Leaving out an addMethod here, or binding one not listed in
    // getServiceDescriptor, makes binding throw at run time.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getHealthCheckMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_HEALTH_CHECK)))
        .addMethod(getSubcribeEventsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SUBCRIBE_EVENTS)))
        .addMethod(getRegisterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_REGISTER)))
        .addMethod(getActiveAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_ACTIVE_ACCOUNT)))
        .addMethod(getLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LOGIN)))
        .addMethod(getLogoutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LOGOUT)))
        .addMethod(getLoginByAccessTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LOGIN_BY_ACCESS_TOKEN)))
        .addMethod(getLinkAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LINK_ACCOUNT)))
        .addMethod(getRecoveryPasswordRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_RECOVERY_PASSWORD_REQUEST)))
        .addMethod(getRecoveryPasswordSubmitMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_RECOVERY_PASSWORD_SUBMIT)))
        .addMethod(getOpenGameLogMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_OPEN_GAME_LOG)))
        .addMethod(getInstallGameLogMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_INSTALL_GAME_LOG)))
        .addMethod(getGetProfileMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_GET_PROFILE)))
        .addMethod(getSdkInitMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SDK_INIT)))
        .addMethod(getResendOTPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_RESEND_OTP)))
        .addMethod(getRequestActiveMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_REQUEST_ACTIVE)))
        .addMethod(getIAPInitMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_IAPINIT)))
        .addMethod(getFinalizeIAPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_FINALIZE_IAP)))
        .addMethod(getDeleteAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_DELETE_ACCOUNT)))
        .addMethod(getShowInfoGuestAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SHOW_INFO_GUEST_ACCOUNT)))
        .addMethod(getCatchLogSDKMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_CATCH_LOG_SDK)))
        .build();
  }

  /**
   * Cache for the whole-service descriptor, null until getServiceDescriptor first runs. It is
   * volatile for the same publication reason as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds one ServiceDescriptor listing all twenty-one method descriptors on first use, using the
   * same double-checked locking as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single read of the volatile field for the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Holds the class lock while calling the method getters below. They take the same lock
      // again, which works because Java monitors are reentrant.
      synchronized (syroTorGrpc.class) {
        // Read again under the lock in case another thread finished the build first.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that each method's service part equals SERVICE_NAME and that
          // no full name appears twice, so a wrong name in a getter fails here. The getters return
          // cached instances, which lets bindService's identity check pass.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getHealthCheckMethod())
              .addMethod(getSubcribeEventsMethod())
              .addMethod(getRegisterMethod())
              .addMethod(getActiveAccountMethod())
              .addMethod(getLoginMethod())
              .addMethod(getLogoutMethod())
              .addMethod(getLoginByAccessTokenMethod())
              .addMethod(getLinkAccountMethod())
              .addMethod(getRecoveryPasswordRequestMethod())
              .addMethod(getRecoveryPasswordSubmitMethod())
              .addMethod(getOpenGameLogMethod())
              .addMethod(getInstallGameLogMethod())
              .addMethod(getGetProfileMethod())
              .addMethod(getSdkInitMethod())
              .addMethod(getResendOTPMethod())
              .addMethod(getRequestActiveMethod())
              .addMethod(getIAPInitMethod())
              .addMethod(getFinalizeIAPMethod())
              .addMethod(getDeleteAccountMethod())
              .addMethod(getShowInfoGuestAccountMethod())
              .addMethod(getCatchLogSDKMethod())
              .build();
        }
      }
    }
    // Non-null on every path, and every caller, including bindService, gets the same object.
    return result;
  }
}
